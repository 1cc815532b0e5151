/*
 * Groups one activity's per-class parent evaluation counts under its ActivityId.
 */
package com.albevik.grwothcompass4.home.bean;

import java.util.List;

/**
 * 家长在一个活动中的评价数量，按年级、班级分列
 */
public class ParentEvaCountBean {
    private String ActivityId;
    private List<ParentEvaCountInfo> NJList;

    public String getActivityId() {
        return ActivityId;
    }

    public void setActivityId(String activityId) {
        this.ActivityId = activityId;
    }

    /**
     * The accessors getnJList and setnJList front the field NJList, and field-based mapping uses
     * that field's spelling as the key.
     */
    public List<ParentEvaCountInfo> getnJList() {
        return NJList;
    }

    public void setnJList(List<ParentEvaCountInfo> nJList) {
        this.NJList = nJList;
    }
}
