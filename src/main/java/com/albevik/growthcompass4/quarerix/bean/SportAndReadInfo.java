/*
 * Reading and sport record holding two strings, parsed from JSON under the keys SC and MS and
 * passed between components as a Parcelable.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 阅读与体育
 */
public class SportAndReadInfo implements Parcelable {
    /**
     * Used to rebuild instances from a Parcel; createFromParcel hands the work to the Parcel
     * constructor.
     */
    public static final Creator<SportAndReadInfo> CREATOR = new Creator<SportAndReadInfo>() {

        public SportAndReadInfo createFromParcel(Parcel source) {
            return new SportAndReadInfo(source);
        }

        public SportAndReadInfo[] newArray(int size) {
            return new SportAndReadInfo[size];
        }
    };

    @SerializedName("SC")
    private String times;
    @SerializedName("MS")
    private String remark;

    public SportAndReadInfo() {
    }

    /**
     * Reads times before remark, the same order writeToParcel writes them. Swapping either side
     * would swap the two values.
     */
    public SportAndReadInfo(Parcel source) {
        times = source.readString();
        remark = source.readString();
    }

    /**
     * Creates its own Gson on each call. Fields are filled from SC and MS, and absent keys leave
     * them null.
     */
    public static SportAndReadInfo objectFromData(String str) {

        return new Gson().fromJson(str, SportAndReadInfo.class);
    }

    public String getRemark() {
        return remark;
    }

    public String getTimes() {
        return times;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(times);
        dest.writeString(remark);
    }
}
