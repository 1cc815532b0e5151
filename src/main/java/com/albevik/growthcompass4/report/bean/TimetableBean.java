/*
 * Pairs a KCId with a JSId as one timetable entry. Neither field is annotated, so any Gson mapping
 * uses these exact names as keys.
 */
package com.albevik.growthcompass4.report.bean;

/**
 * <p>
 * 作用:课表 科目 教师
 */
public class TimetableBean {
    private String KCId;
    private String JSId;


    public String getJSId() {
        return JSId;
    }

    public String getKCId() {
        return KCId;
    }

    public void setJSId(String JSId) {
        this.JSId = JSId;
    }

    public void setKCId(String KCId) {
        this.KCId = KCId;
    }
}
