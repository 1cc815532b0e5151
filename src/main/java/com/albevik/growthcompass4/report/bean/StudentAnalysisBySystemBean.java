/*
 * Holds one row of a ranking result parsed by Gson. @SerializedName maps short upper-case keys
 * onto readable field names, while photo and gender have no annotation and are read only from keys
 * spelled photo and gender. The setters take parameters named after the JSON keys but write the
 * renamed fields.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * 作用:学生排名分析
 */
public class StudentAnalysisBySystemBean {

    @SerializedName("BJID")
    private String classId;
    @SerializedName("XSId")
    private String studentId;
    private String photo;
    private int gender;
    @SerializedName("XM")
    private String studentName;
    @SerializedName("BJMC")
    private String className;
    /**
     * Kept as a double, so a fractional DF value is stored as sent. A missing key leaves 0.0.
     */
    @SerializedName("DF")
    private double df;
    /**
     * Read from the PM key. When the key is absent, order stays 0, which looks the same as a 0
     * that was sent.
     */
    @SerializedName("PM")
    private int order;

    public static StudentAnalysisBySystemBean objectFromData(String str) {

        return new Gson().fromJson(str, StudentAnalysisBySystemBean.class);
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public double getDf() {
        return df;
    }

    public int getGender() {
        return gender;
    }

    public int getOrder() {
        return order;
    }

    public String getPhoto() {
        return photo;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setClassId(String BJID) {
        this.classId = BJID;
    }

    public void setClassName(String BJMC) {
        this.className = BJMC;
    }

    public void setDf(double DF) {
        this.df = DF;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setOrder(int PM) {
        this.order = PM;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setStudentId(String XSId) {
        this.studentId = XSId;
    }

    public void setStudentName(String XM) {
        this.studentName = XM;
    }
}
