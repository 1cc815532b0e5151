/*
 * Gson-mapped record of one activity's evaluation counts: the activity id and name, a period type,
 * and a per-grade list of GradeNumberBean entries. Gson matches these fields to JSON keys by their
 * exact names, because none of them carries @SerializedName.
 */
package com.albevik.grwothcompass4.home.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 *    <p>
 *    活动评价记录Item Bean
 *    </p>
 *
 */
public class ActiveNumberBean {
    /**
     * ActivityId : 社团活动
     * ActivityName : 社团活动
     * PeriodType : 1
     * Details : [{"Count":0,"GradeId":""}]
     */

    private String ActivityId;
    private String ActivityName;
    /**
     * An int, so it reads 0 when the JSON has no PeriodType key.
     */
    private int PeriodType;
    /**
     * Stays null when the JSON has no Details key, so callers iterating it must check for null
     * first.
     */
    private List<GradeNumberBean> Details;

    /**
     * Builds a new Gson on every call. Malformed JSON makes Gson throw a JsonSyntaxException.
     */
    public static ActiveNumberBean objectFromData(String str) {

        return new Gson().fromJson(str, ActiveNumberBean.class);
    }

    public String getActivityId() {
        return ActivityId;
    }

    public void setActivityId(String ActivityId) {
        this.ActivityId = ActivityId;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String ActivityName) {
        this.ActivityName = ActivityName;
    }

    public int getPeriodType() {
        return PeriodType;
    }

    public void setPeriodType(int PeriodType) {
        this.PeriodType = PeriodType;
    }

    public List<GradeNumberBean> getDetails() {
        return Details;
    }

    public void setDetails(List<GradeNumberBean> Details) {
        this.Details = Details;
    }

}
