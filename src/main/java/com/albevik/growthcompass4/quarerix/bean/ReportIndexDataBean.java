/*
 * Holds one index entry of a report: an id, a name, a numeric value, an integer type read from
 * PJXS and three extra scores. Gson fills it through objectFromData. It can be Java-serialized, or
 * passed between Android components as a Parcelable that writes and reads seven entries in one
 * fixed order.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportIndexDataBean implements Parcelable,Serializable {

    private static final long serialVersionUID = -6178262425818396937L;


    @SerializedName("Id")
    private String id;
    private String name;
    @SerializedName("Value")
    private double value;
    @SerializedName("PJXS")
    private int activeType;



    private double selfScore;
    private double mutualScore;
    private double proactiveScore;

    public ReportIndexDataBean() {
    }

    public static ReportIndexDataBean objectFromData(String str) {

        return new Gson().fromJson(str, ReportIndexDataBean.class);
    }

    public int getActiveType() {
        return activeType;
    }

    public String getId() {
        return id;
    }

    public double getMutualScore() {
        return mutualScore;
    }

    public String getName() {
        return name;
    }

    public double getProactiveScore() {
        return proactiveScore;
    }

    public double getSelfScore() {
        return selfScore;
    }

    public double getValue() {
        return value;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMutualScore(double mutualScore) {
        this.mutualScore = mutualScore;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProactiveScore(double proactiveScore) {
        this.proactiveScore = proactiveScore;
    }

    public void setSelfScore(double selfScore) {
        this.selfScore = selfScore;
    }

    public void setValue(double value) {
        this.value = value;
    }


    public static final Creator<ReportIndexDataBean> CREATOR = new Creator<ReportIndexDataBean>() {
        @Override
        public ReportIndexDataBean createFromParcel(Parcel source) {
            return new ReportIndexDataBean(source);
        }

        @Override
        public ReportIndexDataBean[] newArray(int size) {
            return new ReportIndexDataBean[size];
        }
    };

    public ReportIndexDataBean(Parcel source) {
       readFromParcel(source);
    }

    /**
     * The order must mirror writeToParcel: id, name, value, activeType, then selfScore,
     * mutualScore and proactiveScore. Swapping two of the doubles on one side would silently
     * exchange their values, because both entries share the same type.
     */
    public void readFromParcel(Parcel source){
        this.id = source.readString();
        this.name = source.readString();
        this.value = source.readDouble();
        this.activeType = source.readInt();
        this.selfScore = source.readDouble();
        this.mutualScore = source.readDouble();
        this.proactiveScore = source.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeDouble(this.value);
        dest.writeInt(this.activeType);
        dest.writeDouble(this.selfScore);
        dest.writeDouble(this.mutualScore);
        dest.writeDouble(this.proactiveScore);
    }
}
