/*
 * Describes one student row of an attendance sheet parsed from JSON. It also has an isCheck flag,
 * which stays false unless the JSON has an isCheck key or setCheck is called.
 */
package com.albevik.growthcompass4.attendance.bean;

import com.google.gson.Gson;

public class AttendanceStudentBean {
    private int gender;
    /**
     * isInSchool and isLeaveSchool are ints, not booleans, so a missing key reads as 0.
     */
    private int isInSchool;
    private int isLeaveSchool;
    private String StudentId;
    private String StudentName;
    private String StudentPhoto;
    /**
     * It is public and also has isCheck and setCheck, so toggling the field directly or through
     * the accessors has the same effect. Gson also writes it when this bean is serialized.
     */
    public boolean isCheck;

    public static AttendanceStudentBean objectFromData(String str) {
        return new Gson().fromJson(str, AttendanceStudentBean.class);
    }

    public int getGender() {
        return gender;
    }

    public int getIsInSchool() {
        return isInSchool;
    }

    public int getIsLeaveSchool() {
        return isLeaveSchool;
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

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIsInSchool(int isInSchool) {
        this.isInSchool = isInSchool;
    }

    public void setIsLeaveSchool(int isLeaveSchool) {
        this.isLeaveSchool = isLeaveSchool;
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
