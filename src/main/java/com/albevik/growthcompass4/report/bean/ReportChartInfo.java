/*
 * Holds one chart data point parsed from JSON, and every field is read through a short
 * @SerializedName key. Index charts and group charts share this one type, so each row fills only
 * some fields and leaves the rest at their defaults.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One row of a report chart: an index (with its parent) and the count or score given to it,
 * or, in group charts, one group's score and the class average.
 */
public class ReportChartInfo {
    @SerializedName("ZBId")
    private String id;
    @SerializedName("ZBMC")
    private String name;
    @SerializedName("TP")
    private String picture;
    @SerializedName("SJZBId")
    private String parentId;
    @SerializedName("SJZBMC")
    private String parentName;
    /**
     * RS goes into an int, so it carries whole counts, while DF and PJF go into doubles.
     */
    @SerializedName("RS")
    private int count;
    @SerializedName("DF")
    private double score;
    /**
     * Absent keys leave numbers at 0 and strings null: a row parsed from {"DF":4.5} has score 4.5,
     * count 0, average 0.0 and a null name.
     */
    @SerializedName("PJF")
    private double average;
    /**
     * The member fields stay null on any row that sends neither XZId nor XZMC.
     */
    @SerializedName("XZId")
    private String memberId;
    @SerializedName("XZMC")
    private String memberName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getAverage() {
        return average;
    }

    public void setAverage(double average) {
        this.average = average;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
