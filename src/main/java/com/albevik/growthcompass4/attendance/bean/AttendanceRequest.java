/*
 * Groups the values of one attendance request: teacher, school, class and term identifiers, date
 * and time strings, a type code and one AttendanceStudentInfo per student. It has only accessors
 * and no parsing factory, so the code that builds it must set each field itself. An unset
 * AttendanceType stays 0 and unset strings stay null.
 */
package com.albevik.growthcompass4.attendance.bean;

import java.util.List;

public class AttendanceRequest {
    private  int AttendanceType;
    private String BeginTime;
    private String ClassId;
    /**
     * Date, BeginTime and EndTime are plain strings, and nothing here checks their format.
     */
    private String Date;
    private String EndTime;
    private String SchCode;
    /**
     * setStudents stores the list reference itself, so later changes the caller makes to that list
     * show up in this request.
     */
    private List<AttendanceStudentInfo> Students;
    private String TeacherId;
    private String TermId;
    private String TermYearStr;

    public int getAttendanceType() {
        return AttendanceType;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public String getClassId() {
        return ClassId;
    }

    public String getDate() {
        return Date;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getSchCode() {
        return SchCode;
    }

    public List<AttendanceStudentInfo> getStudents() {
        return Students;
    }

    public String getTeacherId() {
        return TeacherId;
    }

    public String getTermId() {
        return TermId;
    }

    public String getTermYearStr() {
        return TermYearStr;
    }

    public void setAttendanceType(int AttendanceType) {
        this.AttendanceType = AttendanceType;
    }

    public void setBeginTime(String BeginTime) {
        this.BeginTime = BeginTime;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public void setSchCode(String SchCode) {
        this.SchCode = SchCode;
    }

    public void setStudents(List<AttendanceStudentInfo> Students) {
        this.Students = Students;
    }

    public void setTeacherId(String TeacherId) {
        this.TeacherId = TeacherId;
    }

    public void setTermId(String TermId) {
        this.TermId = TermId;
    }

    public void setTermYearStr(String TermYearStr) {
        this.TermYearStr = TermYearStr;
    }
}
