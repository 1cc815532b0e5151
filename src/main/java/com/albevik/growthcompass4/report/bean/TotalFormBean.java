/*
 * Holds one person's scores for a total form. The bean can be built from a StudentEntity, from
 * JSON through Gson, or from a Parcel. The StudentEntity constructor copies only id, name, gender,
 * photo and the delete flag, and leaves the score fields, hDId, mainId and ActiviList for later
 * setters. The nested ActiviList of TotalFormInfo travels with the bean as a typed list at the end
 * of the parcel.
 */
package com.albevik.growthcompass4.report.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.StudentEntity;

import java.util.List;

public class TotalFormBean implements Parcelable {


    /**
     * Gson fills id from the DXId key, while the StudentEntity constructor fills it from getId.
     */
    @SerializedName("DXId")
    private String id;
    private String name;
    private int gender;
    private String path;
    @SerializedName("DF")
    private double df;
    @SerializedName("HdId")
    private String hDId;
    /**
     * Read from ZHDId. Nothing here derives it from hDId, so it can be null while hDId is set.
     */
    @SerializedName("ZHDId")

    private String mainId;
    /**
     * ZF and ActiviList have no annotation, so Gson matches them only by these exact capitalised
     * names.
     */
    private double ZF;
    /**
     * Set only through setTempScore, through the parcel, or by a JSON key spelled tempScore. It
     * starts at 0.0.
     */
    private double tempScore;
    /**
     * 是否删除
     */
    private int isDelete;

    private List<TotalFormInfo> ActiviList;


    /**
     * A new default Gson builds the ActiviList elements as TotalFormInfo from the field's declared
     * generic type. A null string returns null.
     */
    public static TotalFormBean objectFromData(String str) {

        return new Gson().fromJson(str, TotalFormBean.class);
    }

    public TotalFormBean() {
    }

    /**
     * getSFSC is copied unchanged into isDelete. df, ZF and tempScore stay 0.0, and ActiviList
     * stays null until setActiviList is called.
     */
    public TotalFormBean(StudentEntity studentEntity) {
        this.id = studentEntity.getId();
        this.name = studentEntity.getName();
        this.gender = studentEntity.getGender();
        this.path = studentEntity.getPhoto();
        this.isDelete = studentEntity.getSFSC();
    }

    /**
     * Reads in exactly the writeToParcel order. If a null list was written, createTypedArrayList
     * returns null, so ActiviList can come back null.
     */
    public TotalFormBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.gender = in.readInt();
        this.path = in.readString();
        this.df = in.readDouble();
        this.hDId = in.readString();
        this.mainId = in.readString();
        this.ZF = in.readDouble();
        this.tempScore = in.readDouble();
        this.isDelete = in.readInt();
        this.ActiviList = in.createTypedArrayList(TotalFormInfo.CREATOR);
    }

    public static final Creator<TotalFormBean> CREATOR = new Creator<TotalFormBean>() {
        @Override
        public TotalFormBean createFromParcel(Parcel source) {
            return new TotalFormBean(source);
        }

        @Override
        public TotalFormBean[] newArray(int size) {
            return new TotalFormBean[size];
        }
    };

    public List<TotalFormInfo> getActiviList() {
        return ActiviList;
    }

    public double getDf() {
        return df;
    }

    public int getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getMainId() {
        return mainId;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public double getTempScore() {
        return tempScore;
    }

    public double getZF() {
        return ZF;
    }

    public String gethDId() {
        return hDId;
    }

    /**
     * Repeats the Parcel constructor's reads on an existing instance. It must change together with
     * both that constructor and writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.name = source.readString();
        this.gender = source.readInt();
        this.path = source.readString();
        this.df = source.readDouble();
        this.hDId = source.readString();
        this.mainId = source.readString();
        this.ZF = source.readDouble();
        this.tempScore = source.readDouble();
        this.isDelete = source.readInt();
        this.ActiviList = source.createTypedArrayList(TotalFormInfo.CREATOR);
    }

    public void setActiviList(List<TotalFormInfo> ActiviList) {
        this.ActiviList = ActiviList;
    }

    public void setDf(double DF) {
        this.df = DF;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTempScore(double tempScore) {
        this.tempScore = tempScore;
    }

    public void setZF(double ZF) {
        this.ZF = ZF;
    }

    public void sethDId(String hDId) {
        this.hDId = hDId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.gender);
        dest.writeString(this.path);
        dest.writeDouble(this.df);
        dest.writeString(this.hDId);
        dest.writeString(this.mainId);
        dest.writeDouble(this.ZF);
        dest.writeDouble(this.tempScore);
        dest.writeInt(this.isDelete);
        dest.writeTypedList(this.ActiviList);
    }
}
