/*
 * Gson-mapped evaluation count for one activity: id, name, a numeric type and Count.
 * EvalutionNumberRoot uses this same shape for both its activity counts and its parent counts.
 */
package com.albevik.grwothcompass4.home.bean;

import com.google.gson.Gson;

/**
 *    <p>
 *    活动本期数量Bean
 *    </p>
 *
 */
public class ActivityEvaCountBean {
    /**
     * ActivityId : 社团活动
     * ActivityName : 社团活动
     * ActivityType : 1
     * Count : 3
     */

    private String ActivityId;
    private String ActivityName;
    /**
     * Both int fields keep 0 when their key is missing from the JSON, so a 0 cannot be told apart
     * from an absent key.
     */
    private int ActivityType;
    private int Count;

    /**
     * Parses one object per call with a new Gson instance. A JSON array passed here fails, because
     * the target is a single bean.
     */
    public static ActivityEvaCountBean objectFromData(String str) {

        return new Gson().fromJson(str, ActivityEvaCountBean.class);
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
