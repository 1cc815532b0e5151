/*
 * Request body for evaluation counts, with thirteen private fields reached through getters and
 * setters. When Gson serializes it, each field is written under its own name, except EvaType,
 * which uses the key HDXS. toString prints every field, quoting the strings and leaving the ints
 * unquoted.
 */
package com.albevik.base.entity.request;

import com.google.gson.annotations.SerializedName;

public class EvaluateCountRequest {
    public String getTermId() {
        return TermId;
    }

    public int getEvaType() {
        return EvaType;
    }

    public String getSchoolCode() {
        return SchoolCode;
    }

    public String getEvaltionId() {
        return EvaltionId;
    }

    public int getVerifyType() {
        return VerifyType;
    }

    public String getWeekEndTime() {
        return WeekEndTime;
    }

    public String getSSZZJG() {
        return SSZZJG;
    }

    public String getTermYear() {
        return TermYear;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public int getWeek() {
        return Week;
    }

    public int getTermType() {
        return TermType;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setTermId(String termId) {
        TermId = termId;
    }

    public void setEvaType(int evaType) {
        EvaType = evaType;
    }

    public void setSchoolCode(String schoolCode) {
        SchoolCode = schoolCode;
    }

    public void setEvaltionId(String evaltionId) {
        EvaltionId = evaltionId;
    }

    public void setVerifyType(int verifyType) {
        VerifyType = verifyType;
    }

    public void setWeekEndTime(String weekEndTime) {
        WeekEndTime = weekEndTime;
    }

    public void setSSZZJG(String SSZZJG) {
        this.SSZZJG = SSZZJG;
    }

    public void setTermYear(String termYear) {
        TermYear = termYear;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setWeek(int week) {
        Week = week;
    }

    public void setTermType(int termType) {
        TermType = termType;
    }

    public String getUserId() {
        return UserId;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    /**
     * The fields are declared after the accessors. The int fields (TermType, Week, EvaType,
     * VerifyType) default to 0 and are sent as 0 if never set.
     */
    private String UserId;
    private String SchoolCode;
    private String TermId;
    private String TermYear;
    private int TermType;
    private int Week;
    private String SchoolId;
    /**
     * The Java name and the wire key differ, so renaming the field does not change the JSON. Only
     * editing this annotation does that.
     */
    @SerializedName("HDXS")
    private int EvaType;
    private String WeekEndTime;
    private String EvaltionId;
    private String SSZZJG;
    private int VerifyType;
    private String CourseId;

    @Override
    public String toString() {
        // A null string field prints inside quotes as 'null'. For example, unset fields give
        // EvaltionId='null' and Week=0.
        return "EvaluateCountRequest{" +
                "EvaltionId='" + EvaltionId + '\'' +
                ", UserId='" + UserId + '\'' +
                ", TermId='" + TermId + '\'' +
                ", SchoolId='" + SchoolId + '\'' +
                ", SSZZJG='" + SSZZJG + '\'' +
                ", CourseId='" + CourseId + '\'' +
                ", EvaType=" + EvaType +
                ", SchoolCode='" + SchoolCode + '\'' +
                ", TermYear='" + TermYear + '\'' +
                ", TermType=" + TermType +
                ", Week=" + Week +
                ", VerifyType=" + VerifyType +
                ", WeekEndTime='" + WeekEndTime + '\'' +
                '}';
    }
}
