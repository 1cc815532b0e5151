/*
 * Holds one scored index entry with an id, a score, a PIndexId, a description, a mark type and an
 * attachment list, and passes it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, because a Parcel is read back by
 * position and carries no field names. The MARK_ constants supply the mark type values 1, 2 and 3.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class EalvtionindexInfo implements Parcelable {
    public static final int MARK_UP=1;
    public static final int MARK_DOWN=2;
    public static final int MARK_MIDDLE=3;

    /**
     * Kept only in source and declares no elements; the int field MarkType holds the actual value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MarkType{

    }

    /**
     * Leaves AattachmentList null, unlike the Parcel constructor.
     */
    public EalvtionindexInfo(){
    }

    public String Id;
    public double Score;
    public String PIndexId;
    public String Description;
    public int MarkType;
    public List<Attachment> AattachmentList;


    public List<Attachment> getAattachmentList() {
        return AattachmentList;
    }
    public void setAattachmentList(List<Attachment> aattachmentList) {
        AattachmentList = aattachmentList;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getMarkType() {
        return MarkType;
    }


    public void setMarkType(int markType) {
        MarkType = markType;
    }


    public String getPIndexId() {
        return PIndexId;
    }

    public void setPIndexId(String PIndexId) {
        this.PIndexId = PIndexId;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }


    @Override
    public String toString() {
        return "EalvtionindexInfo{" +
                "Id='" + Id + '\'' +
                ", Score=" + Score +
                ", PIndexId='" + PIndexId + '\'' +
                ", Description='" + Description + '\'' +
                ", MarkType=" + MarkType +
                ", AattachmentList=" + AattachmentList +
                '}';
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeDouble(this.Score);
        dest.writeString(this.PIndexId);
        dest.writeString(this.Description);
        dest.writeInt(this.MarkType);
        // writeList can only write elements of types that Parcel supports, so each Attachment must
        // be one of them.
        dest.writeList(this.AattachmentList);
    }

    public EalvtionindexInfo(Parcel in) {
        this.Id = in.readString();
        this.Score = in.readDouble();
        this.PIndexId = in.readString();
        this.Description = in.readString();
        this.MarkType = in.readInt();
        // A new ArrayList is assigned first because readList fills a list it is given rather than
        // returning one.
        this.AattachmentList = new ArrayList<Attachment>();
        in.readList(this.AattachmentList, Attachment.class.getClassLoader());
    }

    /**
     * Parcel readers use CREATOR to rebuild instances; newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<EalvtionindexInfo> CREATOR = new Parcelable.Creator<EalvtionindexInfo>() {
        @Override
        public EalvtionindexInfo createFromParcel(Parcel source) {
            return new EalvtionindexInfo(source);
        }

        @Override
        public EalvtionindexInfo[] newArray(int size) {
            return new EalvtionindexInfo[size];
        }
    };
}
