/*
 * Holds one evaluation record that Gson reads from JSON through objectFromData and that Android
 * passes between components as a Parcelable. Gson fills the fields by reflection. Two fields take
 * their values from JSON keys that differ from their names, and the rest use their own names.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, because a
 * Parcel is read back by position. CREATOR rebuilds instances through that constructor.
 */
package com.albevik.growthcompass4.report.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.Attachment;

import java.util.List;

public class EvalutionRecordInfo implements Parcelable {

    private String IndexId;
    /**
     * Gson writes this field as "indexName" and, when reading, accepts either "indexName" or
     * "ZBMC". For {"ZBMC":"x"}, IndexName becomes "x". If both keys appear, the one that comes
     * later in the JSON wins.
     */
    @SerializedName(value = "indexName", alternate = {"ZBMC"})
    private String IndexName;
    /**
     * The JSON key is "CollegePeopleId", not the field name. Renaming the field leaves the payload
     * unchanged, but changing the key changes what Gson matches.
     */
    @SerializedName(value = "CollegePeopleId")
    private String CollegeObjectId;
    private String CollegePeople;
    /**
     * When the key is missing from the JSON, Score stays 0.0 and Id stays 0, the primitive
     * defaults, so a missing value looks the same as a real zero.
     */
    private double Score;
    private String CreateTime;
    private String ZBSID;
    private String PJNR;
    private List<Attachment> AttachList;
    private int Id;

    public EvalutionRecordInfo() {
    }

    /**
     * Parses one record with a new Gson instance on each call. Malformed JSON makes Gson throw
     * JsonSyntaxException rather than return a partly filled object.
     */
    public static EvalutionRecordInfo objectFromData(String str) {

        return new Gson().fromJson(str, EvalutionRecordInfo.class);
    }

    public List<Attachment> getAttachList() {
        return AttachList;
    }

    public String getCollegeObjectId() {
        return CollegeObjectId;
    }

    public String getCollegePeople() {
        return CollegePeople;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getId() {
        return Id;
    }

    public String getIndexId() {
        return IndexId;
    }

    public String getIndexName() {
        return IndexName;
    }

    public String getPJNR() {
        return PJNR;
    }

    public double getScore() {
        return Score;
    }

    public String getZBSID() {
        return ZBSID;
    }

    public void setAttachList(List<Attachment> attachList) {
        AttachList = attachList;
    }

    public void setCollegeObjectId(String collegeObjectId) {
        CollegeObjectId = collegeObjectId;
    }

    public void setCollegePeople(String collegePeople) {
        CollegePeople = collegePeople;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setIndexId(String indexId) {
        IndexId = indexId;
    }

    public void setIndexName(String indexName) {
        IndexName = indexName;
    }

    public void setPJNR(String PJNR) {
        this.PJNR = PJNR;
    }

    public void setScore(double score) {
        Score = score;
    }

    public void setZBSID(String ZBSID) {
        this.ZBSID = ZBSID;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Id is written first even though it is declared last. The constructor reads in exactly
        // this order, so a new field must go at the same position in both methods.
        parcel.writeInt(Id);
        parcel.writeString(IndexId);
        parcel.writeString(IndexName);
        parcel.writeString(CollegeObjectId);
        parcel.writeString(CollegePeople);
        parcel.writeDouble(Score);
        parcel.writeString(CreateTime);
        parcel.writeString(ZBSID);
        parcel.writeString(PJNR);
        // A null list is written as a marker that createTypedArrayList turns back into null, so a
        // missing attachment list comes back as null after the round trip.
        parcel.writeTypedList(AttachList);
    }

    public EvalutionRecordInfo(Parcel parcel){
        Id=parcel.readInt();
        IndexId=parcel.readString();
        IndexName=parcel.readString();
        CollegeObjectId=parcel.readString();
        CollegePeople=parcel.readString();
        Score=parcel.readDouble();
        CreateTime=parcel.readString();
        ZBSID=parcel.readString();
        PJNR=parcel.readString();
        // Attachment.CREATOR rebuilds each element. This read must stay last because writeToParcel
        // writes the list last.
        AttachList=parcel.createTypedArrayList(Attachment.CREATOR);
    }

    public static final Creator<EvalutionRecordInfo> CREATOR = new Creator<EvalutionRecordInfo>() {
        @Override
        public EvalutionRecordInfo createFromParcel(Parcel source) {
            return new EvalutionRecordInfo(source);
        }

        @Override
        public EvalutionRecordInfo[] newArray(int size) {
            return new EvalutionRecordInfo[size];
        }
    };
}
