/*
 * Score and remark pair that Gson fills from the keys DF and MS, and that can pass between Android
 * components as a Parcelable. objectFromData builds one from JSON, while the Parcel constructor
 * and writeToParcel carry it across.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class PhysiqueInfo implements Parcelable {

    @SerializedName("DF")
    private double score;//得分
    @SerializedName("MS")
    private String remark;//描述


    /**
     * Reads the double first and then the string, the order writeToParcel writes them; a change on
     * one side must be mirrored on the other or the values shift.
     */
    public PhysiqueInfo(Parcel in) {
        score = in.readDouble();
        remark = in.readString();
    }

    /**
     * Android looks up this field by name when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<PhysiqueInfo> CREATOR = new Creator<PhysiqueInfo>() {
        @Override
        public PhysiqueInfo createFromParcel(Parcel in) {
            return new PhysiqueInfo(in);
        }

        @Override
        public PhysiqueInfo[] newArray(int size) {
            return new PhysiqueInfo[size];
        }
    };

    public PhysiqueInfo() {
    }

    public static PhysiqueInfo objectFromData(String str) {

        return new Gson().fromJson(str, PhysiqueInfo.class);
    }




    public String getRemark() {
        return remark;
    }

    public double getScore() {
        return score;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(score);
        dest.writeString(remark);
    }
}
