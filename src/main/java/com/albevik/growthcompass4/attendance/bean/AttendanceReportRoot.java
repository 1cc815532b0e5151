/*
 * Wraps a whole attendance report. Gson fills the Students list with AttendanceReportBean entries
 * and fills TotalDays, both from keys spelled exactly as the field names.
 */
package com.albevik.growthcompass4.attendance.bean;

import com.google.gson.Gson;

import java.util.List;

public class AttendanceReportRoot {
    /**
     * Stays null, not empty, when the JSON has no Students key, so callers must check it before
     * iterating.
     */
    private List<AttendanceReportBean> Students;
    private int TotalDays;

    public static AttendanceReportRoot objectFromData(String str) {

        return new Gson().fromJson(str, AttendanceReportRoot.class);
    }

    public List<AttendanceReportBean> getStudents() {
        return Students;
    }

    public int getTotalDays() {
        return TotalDays;
    }

    public void setStudents(List<AttendanceReportBean> Students) {
        this.Students = Students;
    }

    public void setTotalDays(int TotalDays) {
        this.TotalDays = TotalDays;
    }
}
