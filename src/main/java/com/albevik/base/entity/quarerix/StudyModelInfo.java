/*
 * Describes one entry in a module's list: an id, a name, a type code and an order number, mapped
 * from JSON by Gson. Its Parcel form is two strings followed by two ints. writeToParcel,
 * readFromParcel and the Parcel constructor all use that one order.
 */
package com.albevik.base.entity.quarerix;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @描述 学习模块信息查看
 */
public class StudyModelInfo implements Parcelable, Serializable {


    /**
     * 类型
     */

    public static final int LEVEL = 1;
    /**
     * Values for studyType, limited through the StudyType annotation to 1, 2 or 3.
     */
    public static final int STAR = 2;
    public static final int SCORE = 3;


    /**
     * SOURCE retention gives a compile-time lint check only. A JSON value such as 7 is stored
     * unchanged, and a missing key leaves 0.
     */
    @IntDef({LEVEL, STAR, SCORE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface StudyType {
    }

    private static final long serialVersionUID = 25114540459966696L;
    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Type")
    @StudyType
    private int studyType;

    /**
     * The same key that StudyModelBean uses for its own order number; 0 when absent.
     */
    @SerializedName("PXH")
    private int orderNum;

    /**
     * Parses one entry from JSON with a new Gson; malformed input throws.
     */
    public static StudyModelInfo objectFromData(String str) {

        return new Gson().fromJson(str, StudyModelInfo.class);
    }


    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrderNum() {
        return orderNum;
    }


    public int getStudyType() {
        return studyType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setStudyType(int studyType) {
        this.studyType = studyType;
    }

    public StudyModelInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings come first, then studyType and then orderNum. Swapping the two ints on one
        // side only would exchange those values with no error.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.studyType);
        dest.writeInt(this.orderNum);
    }

    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.name = source.readString();
        this.studyType = source.readInt();
        this.orderNum = source.readInt();
    }

    /**
     * Mirrors writeToParcel's order; readFromParcel repeats the same steps on an existing
     * instance.
     */
    public StudyModelInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.studyType = in.readInt();
        this.orderNum = in.readInt();
    }

    /**
     * StudyModelBean passes this CREATOR to createTypedArrayList to rebuild its modelList.
     */
    public static final Creator<StudyModelInfo> CREATOR = new Creator<StudyModelInfo>() {
        @Override
        public StudyModelInfo createFromParcel(Parcel source) {
            return new StudyModelInfo(source);
        }

        @Override
        public StudyModelInfo[] newArray(int size) {
            return new StudyModelInfo[size];
        }
    };
}
