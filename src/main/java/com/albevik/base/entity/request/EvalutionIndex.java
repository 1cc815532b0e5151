/*
 * Holds one evaluation index as public fields with matching getters and setters, and moves it
 * between Android components as a Parcelable. writeToParcel emits thirteen values in a fixed
 * order. The Parcel constructor used by CREATOR and readFromParcel both read them back in that
 * same order, so the three methods must change together. The attachment list travels through
 * Attachment.CREATOR, so that type's parcel layout is part of this one.
 */
package com.albevik.base.entity.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.albevik.base.entity.Attachment;

import java.util.List;

public class EvalutionIndex implements Parcelable {
    public String Id;
    public double Score;
    public String PIndexId;
    public String Description;
    public int MarkType;
    public List<Attachment> AattachmentList;
    public String ObjectId;
    public int IndexType;
    public String IndexName;
    public String IndexPicture;
    public String WJId;
    public String WJCourseId;
    /**
     * StarScore starts at 1 for objects built with the no-argument constructor. Both Parcel
     * readers overwrite that default with the parcelled value, and outside code reaches the field
     * only through getStarScore and setStarScore.
     */
    private double StarScore =1;


    public List<Attachment> getAattachmentList() {
        return AattachmentList;
    }

    public String getDescription() {
        return Description;
    }

    public String getId() {
        return Id;
    }

    public String getIndexName() {
        return IndexName;
    }

    public String getIndexPicture() {
        return IndexPicture;
    }

    public int getIndexType() {
        return IndexType;
    }

    public int getMarkType() {
        return MarkType;
    }

    public String getObjectId() {
        return ObjectId;
    }

    public String getPIndexId() {
        return PIndexId;
    }

    public double getScore() {
        return Score;
    }

    public double getStarScore() {
        return StarScore;
    }

    public String getWJCourseId() {
        return WJCourseId;
    }

    public String getWJId() {
        return WJId;
    }

    public EvalutionIndex() {
    }

    /**
     * Refills an existing instance instead of creating one. It reads the same sequence as the
     * Parcel constructor, so any field added to writeToParcel has to be read here at the same
     * position.
     */
    public void readFromParcel(Parcel in) {
        this.Id = in.readString();
        this.Score = in.readDouble();
        this.PIndexId = in.readString();
        this.Description = in.readString();
        this.MarkType = in.readInt();
        // createTypedArrayList builds a new ArrayList through Attachment.CREATOR, and yields null
        // when writeTypedList was given a null list.
        this.AattachmentList = in.createTypedArrayList(Attachment.CREATOR);
        this.ObjectId = in.readString();
        this.IndexType = in.readInt();
        this.IndexName = in.readString();
        this.IndexPicture = in.readString();
        // StarScore is eleventh in the stream, between IndexPicture and WJId, not beside Score.
        // Moving it in only one method would shift every later read.
        this.StarScore = in.readDouble();
        this.WJId = in.readString();
        this.WJCourseId = in.readString();
    }

    /**
     * Factory Android uses to rebuild single instances and typed arrays when unparcelling; it
     * delegates to the Parcel constructor.
     */
    public static final Creator<EvalutionIndex> CREATOR = new Creator<EvalutionIndex>() {
        @Override
        public EvalutionIndex createFromParcel(Parcel source) {
            return new EvalutionIndex(source);
        }

        @Override
        public EvalutionIndex[] newArray(int size) {
            return new EvalutionIndex[size];
        }
    };

    public void setAattachmentList(List<Attachment> aattachmentList) {
        AattachmentList = aattachmentList;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIndexName(String indexName) {
        IndexName = indexName;
    }

    public void setIndexPicture(String indexPicture) {
        IndexPicture = indexPicture;
    }

    public void setIndexType(int indexType) {
        IndexType = indexType;
    }

    public void setMarkType(int markType) {
        MarkType = markType;
    }

    public void setObjectId(String objectId) {
        ObjectId = objectId;
    }

    public void setPIndexId(String PIndexId) {
        this.PIndexId = PIndexId;
    }

    public void setScore(double score) {
        Score = score;
    }

    public void setStarScore(double starScore) {
        StarScore = starScore;
    }

    public void setWJCourseId(String WJCourseId) {
        this.WJCourseId = WJCourseId;
    }

    public void setWJId(String WJId) {
        this.WJId = WJId;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the readers expect: Id, Score, PIndexId, Description, MarkType,
     * attachments, ObjectId, IndexType, IndexName, IndexPicture, StarScore, WJId, WJCourseId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeDouble(this.Score);
        dest.writeString(this.PIndexId);
        dest.writeString(this.Description);
        dest.writeInt(this.MarkType);
        dest.writeTypedList(this.AattachmentList);
        dest.writeString(this.ObjectId);
        dest.writeInt(this.IndexType);
        dest.writeString(this.IndexName);
        dest.writeString(this.IndexPicture);
        dest.writeDouble(this.StarScore);
        dest.writeString(this.WJId);
        dest.writeString(this.WJCourseId);
    }

    public EvalutionIndex(Parcel in) {
        this.Id = in.readString();
        this.Score = in.readDouble();
        this.PIndexId = in.readString();
        this.Description = in.readString();
        this.MarkType = in.readInt();
        this.AattachmentList = in.createTypedArrayList(Attachment.CREATOR);
        this.ObjectId = in.readString();
        this.IndexType = in.readInt();
        this.IndexName = in.readString();
        this.IndexPicture = in.readString();
        this.StarScore = in.readDouble();
        this.WJId = in.readString();
        this.WJCourseId = in.readString();
    }

}
