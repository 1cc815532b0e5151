/*
 * Holds one student's attendance totals for a report, parsed from JSON by Gson. No field has
 * @SerializedName, so each JSON key must match its field name exactly, including the capital first
 * letter.
 */
package com.albevik.growthcompass4.attendance.bean;

import com.google.gson.Gson;

/**
 * @Description:考勤报表
 */
public class AttendanceReportBean {

    /**
     * An int cannot be null, so a key missing from the JSON reads back as 0, the same as a real
     * zero count.
     */
    private int InSchoolCount;
    private int LeaveSchoolCount;
    private String StudentCode;
    private String StudentId;
    /**
     * 学生姓名
     */
    private String StudentName;
    /**
     * 学生头像
     */
    private String StudentPhoto;

    /**
     * Parses one JSON object with a new Gson instance. Missing keys leave counts at 0 and strings
     * null, a null argument returns null, and malformed JSON throws JsonSyntaxException.
     */
    public static AttendanceReportBean objectFromData(String str) {

        return new Gson().fromJson(str, AttendanceReportBean.class);
    }

    public int getInSchoolCount() {
        return InSchoolCount;
    }

    public int getLeaveSchoolCount() {
        return LeaveSchoolCount;
    }

    public String getStudentCode() {
        return StudentCode;
    }

    public String getStudentId() {
        return StudentId;
    }

    public String getStudentName() {
        return StudentName;
    }

    public String getStudentPhoto() {
        return StudentPhoto;
    }

    public void setInSchoolCount(int InSchoolCount) {
        this.InSchoolCount = InSchoolCount;
    }

    public void setLeaveSchoolCount(int LeaveSchoolCount) {
        this.LeaveSchoolCount = LeaveSchoolCount;
    }

    public void setStudentCode(String StudentCode) {
        this.StudentCode = StudentCode;
    }

    public void setStudentId(String StudentId) {
        this.StudentId = StudentId;
    }

    public void setStudentName(String StudentName) {
        this.StudentName = StudentName;
    }

    public void setStudentPhoto(String StudentPhoto) {
        this.StudentPhoto = StudentPhoto;
    }
}
