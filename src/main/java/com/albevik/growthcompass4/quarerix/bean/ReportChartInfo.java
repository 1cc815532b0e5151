/*
 * Carries the chart header for one item on the performance page: a name, a grade, a score, two
 * averages, a mode flag and a list of ReportChartChildInfo entries. Gson builds it through
 * objectFromData, and the Parcelable constructor and writeToParcel move the same seven fields in
 * one fixed order so the object can pass between Android components.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * @describe 项目表现页面图表信息
 */

public class ReportChartInfo implements Parcelable {

    /**
     * MC :
     * Grade : 一年级
     * DF : 4.0
     * CAVG : 3.0
     * GAVG : 3.2
     * IsZ : 0
     */

    @Retention(RetentionPolicy.SOURCE)
    public @interface SpecialMode {
    }

    /**
     * These are candidate values for isSpecial, but SpecialMode lists no values and is kept only
     * in source, so nothing enforces that isSpecial holds one of them.
     */
    public static final int MODE_SPECIAL = 1;
    public static final int MODE_NORMAL = 2;



    private String MC;
    private String Grade;
    private double DF;
    private double CAVG;
    private double GAVG;
    /**
     * Stores the raw int from the IsZ key, which getIsSpecial returns unchanged.
     */
    @SerializedName("IsZ")
    private int isSpecial;
    private List<ReportChartChildInfo> SData;

    public ReportChartInfo() {
    }

    public static ReportChartInfo objectFromData(String str) {

        return new Gson().fromJson(str, ReportChartInfo.class);
    }

    public double getCAVG() {
        return CAVG;
    }

    public double getDF() {
        return DF;
    }

    public double getGAVG() {
        return GAVG;
    }

    public String getGrade() {
        return Grade;
    }

    public int getIsSpecial() {
        return isSpecial;
    }

    public String getMC() {
        return MC;
    }

    public List<ReportChartChildInfo> getSData() {
        return SData;
    }

    public void setCAVG(double CAVG) {
        this.CAVG = CAVG;
    }

    public void setDF(double DF) {
        this.DF = DF;
    }

    public void setGAVG(double GAVG) {
        this.GAVG = GAVG;
    }

    public void setGrade(String grade) {
        Grade = grade;
    }

    public void setIsSpecial(int isSpecial) {
        this.isSpecial = isSpecial;
    }

    public void setMC(String MC) {
        this.MC = MC;
    }

    public void setSData(List<ReportChartChildInfo> SData) {
        this.SData = SData;
    }


    public static final Creator<ReportChartInfo> CREATOR = new Creator<ReportChartInfo>() {
        @Override
        public ReportChartInfo createFromParcel(Parcel source) {
            return new ReportChartInfo(source);
        }

        @Override
        public ReportChartInfo[] newArray(int size) {
            return new ReportChartInfo[size];
        }
    };

    /**
     * Reads the same sequence that writeToParcel writes: two strings, three doubles, an int, then
     * the typed list. A null SData written there comes back as null here.
     */
    public ReportChartInfo(Parcel source) {
        this.MC = source.readString();
        this.Grade = source.readString();
        this.DF = source.readDouble();
        this.CAVG = source.readDouble();
        this.GAVG = source.readDouble();
        this.isSpecial = source.readInt();
        this.SData = source.createTypedArrayList(ReportChartChildInfo.CREATOR);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.MC);
        dest.writeString(this.Grade);
        dest.writeDouble(this.DF);
        dest.writeDouble(this.CAVG);
        dest.writeDouble(this.GAVG);
        dest.writeInt(this.isSpecial);
        dest.writeTypedList(this.SData);
    }
}
