/*
 * Groups a BJId and a BJNum count with a list of TimetableBean entries. The list field is spelled
 * Timetable with a capital letter, so under Gson's default naming the key must match that
 * spelling. The list stays null until it is set or parsed.
 */
package com.albevik.growthcompass4.report.bean;

import java.util.List;

/**
 * <p>
 * 作用:课表请求
 */
public class TimetableInfo {

    private String BJId;
    private int BJNum;
    private List<TimetableBean> Timetable;

    public String getBJId() {
        return BJId;
    }

    public int getBJNum() {
        return BJNum;
    }

    public List<TimetableBean> getTimetable() {
        return Timetable;
    }

    public void setBJId(String BJId) {
        this.BJId = BJId;
    }

    public void setBJNum(int BJNum) {
        this.BJNum = BJNum;
    }

    public void setTimetable(List<TimetableBean> Timetable) {
        this.Timetable = Timetable;
    }
}
