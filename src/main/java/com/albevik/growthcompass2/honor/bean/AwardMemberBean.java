/*
 * Represents a member picked for an award: four public string fields plus a private photo path. It
 * can be written to and rebuilt from a Parcel. Only Id, XM, BJId and NJId are written and read, in
 * that order. As a result, photo does not survive a Parcel round trip.
 */
package com.albevik.growthcompass2.honor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AwardMemberBean implements Parcelable {
    public String Id;
    public String XM;
    public String BJId;
    public String NJId;
    /**
     * Private, unlike the four fields above, and reachable only through getPhoto and setPhoto.
     */
    private String photo;

    /**
     * Reads the four strings in the order writeToParcel writes them; photo is not read and stays
     * null.
     */
    public AwardMemberBean(Parcel in) {
        this.Id = in.readString();
        this.XM = in.readString();
        this.BJId = in.readString();
        this.NJId = in.readString();
    }

    public static final Creator<AwardMemberBean> CREATOR = new Creator<AwardMemberBean>() {
        @Override
        public AwardMemberBean createFromParcel(Parcel in) {
            return new AwardMemberBean(in);
        }

        @Override
        public AwardMemberBean[] newArray(int size) {
            return new AwardMemberBean[size];
        }
    };

    public AwardMemberBean() {
    }

    public String getBJId() {
        return BJId;
    }

    public String getId() {
        return Id;
    }

    public String getNJId() {
        return NJId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getXM() {
        return XM;
    }

    /**
     * Refills an existing instance in the same four-string order. Nothing is read for photo, so
     * photo keeps whatever value it had before the call.
     */
    public void readFromParcel(Parcel source) {
        Id = source.readString();
        XM = source.readString();
        BJId = source.readString();
        NJId = source.readString();
    }

    public void setBJId(String BJId) {
        this.BJId = BJId;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setNJId(String NJId) {
        this.NJId = NJId;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setXM(String XM) {
        this.XM = XM;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. A value added here needs a matching read at the same position in both the
     * Parcel constructor and readFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.XM);
        dest.writeString(this.BJId);
        dest.writeString(this.NJId);
    }
}
