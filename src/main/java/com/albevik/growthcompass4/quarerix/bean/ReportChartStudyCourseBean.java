/*
 * Describes one course in a student's study report: an id, a course name, two groups each holding
 * a value, a formatted score and two averages, and a list of ReportChartStudyCourseInfo modules.
 * Gson parses it through objectFromData or as part of the XYCZ or XYCZXQ lists in ReportDataEntity
 * and ReportChartStudyDataEntity. It can be Java-serialized or passed between Android components
 * as a Parcelable. Parcelling handles eleven entries in one fixed order, and the nested modules
 * travel as a generic list.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportChartStudyCourseBean implements Parcelable,Serializable {

    /**
     * Id : 96047214-c251-451a-9d3a-04c3b9e4ab59
     * XValue : 86
     * XScore : 86分
     * XCAVG : 82.87分
     * XGAVG : 84.80分
     * KValue : 90
     * KScore : 90分
     * KCAVG : 87.56分
     * KGAVG : 88.58分
     * ZSMK : [{"Id":"e2522b1c-e8dd-4faa-857e-8e89609009ef","LSMK":"听力","Value":"","Py":"","ZDMK":[{"ID":"a8ac110c-3b04-4efc-8ec0-8b63d5be8747","ZDMC":"session_chivalrous","ZDJB":1,"DMDJ":0,"PXH":"01","ZDLX":0,"MBLX":0,"ZHTC":1,"ZHTCBH":"","NSMB":"","YYXSMB":null,"SZXSMB":"","ZLSMB":"","NS":0,"YYXS":0,"SZXS":0,"ZLS":0},{"ID":"395636b3-7173-46ce-a66c-81ceec74e3eb","ZDMC":"session_basic","ZDJB":1,"DMDJ":0,"PXH":"02","ZDLX":0,"MBLX":0,"ZHTC":1,"ZHTCBH":"","NSMB":"","YYXSMB":null,"SZXSMB":"","ZLSMB":"","NS":0,"YYXS":0,"SZXS":0,"ZLS":0}]}]
     */

    @SerializedName("Id")
    private String id;
    private String courseName;
    /**
     * Every score field is a String. In the sample the Value fields hold bare numbers such as 86,
     * while the Score and average fields carry a unit suffix, so any caller that needs a number
     * must strip and parse the text itself.
     */
    @SerializedName("XValue")
    private String xValue;
    @SerializedName("XScore")
    private String xScore;
    @SerializedName("XCAVG")
    private String xcavg;
    @SerializedName("XGAVG")
    private String xgavg;
    @SerializedName("KValue")
    private String kValue;
    @SerializedName("KScore")
    private String kScore;
    @SerializedName("KCAVG")
    private String kcavg;
    @SerializedName("KGAVG")
    private String kgavg;
    @SerializedName("ZSMK")
    private List<ReportChartStudyCourseInfo> courseInfos;

    public ReportChartStudyCourseBean() {
    }

    public static ReportChartStudyCourseBean objectFromData(String str) {

        return new Gson().fromJson(str, ReportChartStudyCourseBean.class);
    }


    public List<ReportChartStudyCourseInfo> getCourseInfos() {
        return courseInfos;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getId() {
        return id;
    }

    public String getKScore() {
        return kScore;
    }

    public String getKValue() {
        return kValue;
    }

    public String getKcavg() {
        return kcavg;
    }

    public String getKgavg() {
        return kgavg;
    }

    public String getXScore() {
        return xScore;
    }

    public String getXValue() {
        return xValue;
    }

    public String getXcavg() {
        return xcavg;
    }

    public String getXgavg() {
        return xgavg;
    }

    /**
     * The lower-case getters return the same fields as getKScore, getKValue, getXScore and
     * getXValue, and setkScore through setxValue write the same fields as their upper-case twins,
     * so either spelling reaches one value.
     */
    public String getkScore() {
        return kScore;
    }

    public String getkValue() {
        return kValue;
    }

    public String getxScore() {
        return xScore;
    }

    public String getxValue() {
        return xValue;
    }

    public void setCourseInfos(List<ReportChartStudyCourseInfo> courseInfos) {
        this.courseInfos = courseInfos;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKScore(String KScore) {
        this.kScore = KScore;
    }

    public void setKValue(String KValue) {
        this.kValue = KValue;
    }

    public void setKcavg(String kcavg) {
        this.kcavg = kcavg;
    }

    public void setKgavg(String kgavg) {
        this.kgavg = kgavg;
    }

    public void setXScore(String XScore) {
        this.xScore = XScore;
    }

    public void setXValue(String XValue) {
        this.xValue = XValue;
    }

    public void setXcavg(String xcavg) {
        this.xcavg = xcavg;
    }

    public void setXgavg(String xgavg) {
        this.xgavg = xgavg;
    }

    public void setkScore(String kScore) {
        this.kScore = kScore;
    }

    public void setkValue(String kValue) {
        this.kValue = kValue;
    }

    public void setxScore(String xScore) {
        this.xScore = xScore;
    }

    public void setxValue(String xValue) {
        this.xValue = xValue;
    }

    /**
     * Fixes the Java serialization identity of the class; changing it makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = -3945935958710251230L;


    public static final Creator<ReportChartStudyCourseBean> CREATOR = new Creator<ReportChartStudyCourseBean>() {
        @Override
        public ReportChartStudyCourseBean createFromParcel(Parcel source) {
            return new ReportChartStudyCourseBean(source);
        }

        @Override
        public ReportChartStudyCourseBean[] newArray(int size) {
            return new ReportChartStudyCourseBean[size];
        }
    };

    public ReportChartStudyCourseBean(Parcel source) {
        readFromParcel(source);
    }

    /**
     * Reads ten strings in the order writeToParcel writes them, then reads the module list; both
     * sides must keep the same order.
     */
    public void readFromParcel(Parcel source){
        this.id = source.readString();
        this.courseName = source.readString();
        this.xValue = source.readString();
        this.xScore = source.readString();
        this.xcavg = source.readString();
        this.xgavg = source.readString();
        this.kValue = source.readString();
        this.kScore = source.readString();
        this.kcavg = source.readString();
        this.kgavg = source.readString();
        // A fresh list is needed because readList appends into the list it is given. A null
        // courseInfos written by writeList comes back as an empty list, not as null.
        this.courseInfos = new ArrayList<>();
        // The class loader of ReportChartStudyCourseInfo lets the parcel find that class and its
        // CREATOR for each element.
        source.readList(this.courseInfos,ReportChartStudyCourseInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.courseName);
        dest.writeString(this.xValue);
        dest.writeString(this.xScore);
        dest.writeString(this.xcavg);
        dest.writeString(this.xgavg);
        dest.writeString(this.kValue);
        dest.writeString(this.kScore);
        dest.writeString(this.kcavg);
        dest.writeString(this.kgavg);
        // writeList writes each element through that element's own writeToParcel, so only the
        // fields ReportChartStudyCourseInfo parcels survive the trip.
        dest.writeList(this.courseInfos);

    }
}
