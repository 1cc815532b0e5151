/*
 * Gson-mapped per-activity count within a class record. It has the same fields as
 * ActivityEvaCountBean but is a separate type. CompositeClassRecordBean decodes its record string
 * into a list of these.
 */
package com.albevik.grwothcompass4.home.bean;

import com.google.gson.Gson;

/**
 *    <p>
 *    班级记录Item bean
 *    </p>
 *
 */
public class ClassEvaluationCountRecordBean {
    /**
     * ActivityId : 社团活动
     * ActivityName : 社团活动
     * ActivityType : 1
     * Count : 6
     */

    private String ActivityId;
    private String ActivityName;
    private int ActivityType;
    /**
     * Missing from the JSON leaves 0. Example: {"ActivityType":1,"Count":6} sets ActivityType to 1
     * and Count to 6, and both strings stay null.
     */
    private int Count;

    /**
     * A new Gson per call; malformed JSON throws JsonSyntaxException.
     */
    public static ClassEvaluationCountRecordBean objectFromData(String str) {

        return new Gson().fromJson(str, ClassEvaluationCountRecordBean.class);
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

    public int getActivityType() {
        return ActivityType;
    }

    public void setActivityType(int ActivityType) {
        this.ActivityType = ActivityType;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

}
