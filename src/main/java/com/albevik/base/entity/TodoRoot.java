/*
 * Groups five sections of to-do data parsed from JSON. Three sections are bound by their Java
 * field names, and two lists are renamed from the TZGGList and JXGYList keys. The isEmpty* checks
 * treat a null list and an empty list alike. isEmpty combines them, so it is true only when every
 * section has nothing.
 */
package com.albevik.base.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TodoRoot {

    /**
     * These fields have no annotations, so with default Gson naming the JSON keys must match the
     * field names exactly, including HomeWorList.
     */
    private List<TodoHomeworkInfo> HomeWorList;
    private List<TodoActiveInfo> ActivityList;
    private TodoFootprintInfo GrowthFootPrintStatus;
    @SerializedName(value ="TZGGList")
    private List<TodoNoticeInfo> noticeList;
    @SerializedName(value = "JXGYList")
    private List<TodoPlanInfo> planList;

    public List<TodoActiveInfo> getActivityList() {
        return ActivityList;
    }

    public TodoFootprintInfo getGrowthFootPrintStatus() {
        return GrowthFootPrintStatus;
    }

    public List<TodoHomeworkInfo> getHomeWorList() {
        return HomeWorList;
    }

    public List<TodoNoticeInfo> getNoticeList() {
        return noticeList;
    }

    public List<TodoPlanInfo> getPlanList() {
        return planList;
    }

    public void setActivityList(List<TodoActiveInfo> ActivityList) {
        this.ActivityList = ActivityList;
    }

    public void setGrowthFootPrintStatus(TodoFootprintInfo GrowthFootPrintStatus) {
        this.GrowthFootPrintStatus = GrowthFootPrintStatus;
    }

    public void setHomeWorList(List<TodoHomeworkInfo> HomeWorList) {
        this.HomeWorList = HomeWorList;
    }

    public void setNoticeList(List<TodoNoticeInfo> TZGGList) {
        this.noticeList = TZGGList;
    }

    public void setPlanList(List<TodoPlanInfo> JXGYList) {
        this.planList = JXGYList;
    }

    /**
     * Example: one notice and nothing else makes isEmptyNotice false, so isEmpty returns false.
     */
    public boolean isEmpty(){
        return isEmptyActive()&&isEmptyFoot()&&isEmptyHomework()&&isEmptyNotice()&&isEmptyPlan();
    }

    public boolean isEmptyActive(){
        return ActivityList==null||ActivityList.isEmpty();
    }

    /**
     * The footprint is a single object rather than a list, so only null counts as empty.
     */
    public boolean isEmptyFoot(){
        return GrowthFootPrintStatus==null;
    }

    public boolean isEmptyHomework(){
        return HomeWorList==null||HomeWorList.isEmpty();
    }

    public boolean isEmptyNotice(){
        return noticeList==null||noticeList.isEmpty();
    }

    public boolean isEmptyPlan(){
        return planList==null||planList.isEmpty();
    }
}
