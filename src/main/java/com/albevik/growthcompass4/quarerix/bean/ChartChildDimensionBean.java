/*
 * Holds one dimension row of a ring chart: an Id, the MC and Grade strings, a Score and a ClassAVG
 * value. Gson fills it either directly through objectFromData or as an element of the list that
 * ChartChildDimensionRoot parses from its DimensionJsonStr. In both cases the JSON keys must match
 * the field names with their exact capitalisation. As a Parcelable it is written and read back
 * field by field in one fixed order.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * （孩子）环形图维度信息
 */
public class ChartChildDimensionBean implements Parcelable {

    private String Id;
    private String MC;
    private double Score;
    private String Grade;
    private double ClassAVG;

    public static ChartChildDimensionBean objectFromData(String str) {

        return new Gson().fromJson(str, ChartChildDimensionBean.class);
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getMC() {
        return MC;
    }

    public void setMC(String MC) {
        this.MC = MC;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    public String getGrade() {
        return Grade;
    }

    public void setGrade(String Grade) {
        this.Grade = Grade;
    }

    public double getClassAVG() {
        return ClassAVG;
    }

    public void setClassAVG(double ClassAVG) {
        this.ClassAVG = ClassAVG;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.MC);
        dest.writeDouble(this.Score);
        dest.writeString(this.Grade);
        dest.writeDouble(this.ClassAVG);
    }

    public ChartChildDimensionBean() {
    }

    public ChartChildDimensionBean(Parcel in) {
        this.Id = in.readString();
        this.MC = in.readString();
        this.Score = in.readDouble();
        this.Grade = in.readString();
        this.ClassAVG = in.readDouble();
    }

    /**
     * Android requires this creator to recreate instances. newArray lets arrays of this class be
     * unparcelled.
     */
    public static final Parcelable.Creator<ChartChildDimensionBean> CREATOR = new Parcelable.Creator<ChartChildDimensionBean>() {
        @Override
        public ChartChildDimensionBean createFromParcel(Parcel source) {
            return new ChartChildDimensionBean(source);
        }

        @Override
        public ChartChildDimensionBean[] newArray(int size) {
            return new ChartChildDimensionBean[size];
        }
    };
}
