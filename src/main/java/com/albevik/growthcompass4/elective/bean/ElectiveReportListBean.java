/*
 * Holds one member's entry in a report list as Gson reads it: member id and name, a NotAttendCount
 * counter, a class name and a double Score. The JSON key ClassName fills ClazzName; every other
 * field is matched by its exact name, so classId is looked up as lower-case classId.
 */
package com.albevik.growthcompass4.elective.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ElectiveReportListBean {

    private String MemberId;
    private String MemberName;
    private int NotAttendCount;
    @SerializedName("ClassName")
    private String ClazzName;
    private double Score;
    /**
     * num is public and has no annotation, so it changes only through setNum, direct assignment or
     * a JSON key num, and stays 0 otherwise.
     */
    public int num;
    private String classId;

    public static ElectiveReportListBean objectFromData(String str) {

        return new Gson().fromJson(str, ElectiveReportListBean.class);
    }

    public String getClassId() {
        return classId;
    }

    public String getClazzName() {
        return ClazzName;
    }

    public String getMemberId() {
        return MemberId;
    }

    public String getMemberName() {
        return MemberName;
    }

    public int getNotAttendCount() {
        return NotAttendCount;
    }

    public int getNum() {
        return num;
    }

    public double getScore() {
        return Score;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * The parameter is named after the JSON key ClassName, but the value lands in ClazzName.
     */
    public void setClazzName(String ClassName) {
        this.ClazzName = ClassName;
    }

    public void setMemberId(String MemberId) {
        this.MemberId = MemberId;
    }

    public void setMemberName(String MemberName) {
        this.MemberName = MemberName;
    }

    public void setNotAttendCount(int NotAttendCount) {
        this.NotAttendCount = NotAttendCount;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }
}
