/*
 * Classroom model score record that Gson fills from JSON and that can be passed by Parcel or by
 * Java serialization. Six fields come from the JSON keys Id, Value, FS, CAVG, GAVG and Type. The
 * rest have no annotation, so Gson matches them only by their Java names. The Parcel constructor
 * and readFromParcel both read the thirteen fields in the order writeToParcel writes them, which
 * differs from the declaration order, so all three must change together.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 课堂模型数据
 */

public class StudyModelDataInfo implements Parcelable, Serializable {
    /**
     * Fixed stream version for Java serialization. Objects written under a different value fail to
     * deserialize with InvalidClassException, so changing it breaks previously stored data.
     */
    private static final long serialVersionUID = 9092922593230317602L;
    /**
     * Static, so it is not part of the serialized state.
     */
    public static final Creator<StudyModelDataInfo> CREATOR = new Creator<StudyModelDataInfo>() {
        @Override
        public StudyModelDataInfo createFromParcel(Parcel source) {
            return new StudyModelDataInfo(source);
        }

        @Override
        public StudyModelDataInfo[] newArray(int size) {
            return new StudyModelDataInfo[size];
        }
    };

    @SerializedName("Id")
    private String id;
    @SerializedName("Value")
    private String value;
    /**
     * Read from FS in JSON. An absent key leaves score, and likewise cavg and gave, at 0.0.
     */
    @SerializedName("FS")
    private double score;
    @SerializedName("CAVG")
    private double cavg;
    @SerializedName("GAVG")
    private double gave;
    /**
     * name has no SerializedName, so JSON must use the key name to fill it. The same applies to
     * studyType, orderNum and the four evaluation strings.
     */
    private String name;
    @SerializedName("Type")
    private int activeType;
    private int studyType;//学习类型
    private int orderNum;
    private String selfValue;//自评
    private String mutualValue;//互评
    private String proactiveValue;//他评
    private String compositeValue;//综合评价

    public StudyModelDataInfo() {
    }

    /**
     * The order is id, name and value, then the three doubles, then the three ints activeType,
     * orderNum and studyType, then the four evaluation strings. Each value must be read with the
     * matching typed call, or every later value shifts.
     */
    public StudyModelDataInfo(Parcel source) {
        id = source.readString();
        name = source.readString();
        value = source.readString();
        score = source.readDouble();
        cavg = source.readDouble();
        gave = source.readDouble();
        activeType = source.readInt();
        orderNum = source.readInt();
        studyType = source.readInt();
        selfValue = source.readString();
        mutualValue = source.readString();
        proactiveValue = source.readString();
        compositeValue = source.readString();
    }

    public static StudyModelDataInfo objectFromData(String str) {

        return new Gson().fromJson(str, StudyModelDataInfo.class);
    }

    public int getActiveType() {
        return activeType;
    }

    public double getCavg() {
        return cavg;
    }

    public String getCompositeValue() {
        return compositeValue;
    }

    public double getGave() {
        return gave;
    }

    public String getId() {
        return id;
    }

    public String getMutualValue() {
        return mutualValue;
    }

    public String getName() {
        return name;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getProactiveValue() {
        return proactiveValue;
    }

    public double getScore() {
        return score;
    }

    public String getSelfValue() {
        return selfValue;
    }


    public int getStudyType() {
        return studyType;
    }

    public String getValue() {
        return value;
    }

    /**
     * Refills an existing instance using the same sequence as the Parcel constructor, overwriting
     * every field.
     */
    public void readFromParcel(Parcel source) {

        id = source.readString();
        name = source.readString();
        value = source.readString();
        score = source.readDouble();
        cavg = source.readDouble();
        gave = source.readDouble();
        activeType = source.readInt();
        orderNum = source.readInt();
        studyType = source.readInt();
        selfValue = source.readString();
        mutualValue = source.readString();
        proactiveValue = source.readString();
        compositeValue = source.readString();
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public void setCavg(double cavg) {
        this.cavg = cavg;
    }

    public void setCompositeValue(String compositeValue) {
        this.compositeValue = compositeValue;
    }

    public void setGave(double gave) {
        this.gave = gave;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMutualValue(String mutualValue) {
        this.mutualValue = mutualValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setProactiveValue(String proactiveValue) {
        this.proactiveValue = proactiveValue;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSelfValue(String selfValue) {
        this.selfValue = selfValue;
    }

    public void setStudyType(int studyType) {
        this.studyType = studyType;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * 0 means no file descriptors are in the parcel.
     */
    public int describeContents() {
        return 0;
    }

    //将数据写入外部提供的Parcel中
    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // The write order must mirror the Parcel constructor and readFromParcel field for field.
        // Inserting a field here alone would, for example, make name be read from bytes meant for
        // the new field.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(value);
        dest.writeDouble(score);
        dest.writeDouble(cavg);
        dest.writeDouble(gave);
        dest.writeInt(activeType);
        dest.writeInt(orderNum);
        dest.writeInt(studyType);
        dest.writeString(selfValue);
        dest.writeString(mutualValue);
        dest.writeString(proactiveValue);
        dest.writeString(compositeValue);
    }

}
