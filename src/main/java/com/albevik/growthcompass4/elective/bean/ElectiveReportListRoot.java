/*
 * Pairs a list of ElectiveAtttendanceBean with a list of ElectiveReportListBean. Both are public
 * fields with accessors and no initializer, so each is null until assigned.
 */
package com.albevik.growthcompass4.elective.bean;

import java.util.List;

public class ElectiveReportListRoot {
    public List<ElectiveAtttendanceBean> AttendanceList;
    public List<ElectiveReportListBean> RecordList;

    public List<ElectiveAtttendanceBean> getAttendanceList() {
        return AttendanceList;
    }

    public List<ElectiveReportListBean> getRecordList() {
        return RecordList;
    }

    public void setAttendanceList(List<ElectiveAtttendanceBean> attendanceList) {
        AttendanceList = attendanceList;
    }

    public void setRecordList(List<ElectiveReportListBean> recordList) {
        RecordList = recordList;
    }
}
