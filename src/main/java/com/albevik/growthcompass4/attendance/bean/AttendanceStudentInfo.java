/*
 * Holds one per-student attendance entry: in-school and leave-school codes and a record date.
 * AttendanceRequest carries a list of these.
 */
package com.albevik.growthcompass4.attendance.bean;

import com.google.gson.Gson;

public class AttendanceStudentInfo  {
    private int InSchool;
    private int LeaveSchool;
    private String StudentId;
    /**
     * Gson fills this only from a key spelled exactly RecordDate. The other fields likewise need
     * their exact capitalized names.
     */
    private String RecordDate;

    public static AttendanceStudentInfo objectFromData(String str) {

        return new Gson().fromJson(str, AttendanceStudentInfo.class);
    }

    public int getInSchool() {
        return InSchool;
    }

    public int getLeaveSchool() {
        return LeaveSchool;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setInSchool(int InSchool) {
        this.InSchool = InSchool;
    }

    public void setLeaveSchool(int LeaveSchool) {
        this.LeaveSchool = LeaveSchool;
    }

    public void setStudentId(String StudentId) {
        this.StudentId = StudentId;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }
}
