/*
 * Gson-mapped filter for querying activities by school, term, grade number and a begin and end
 * time range. objectFromData rebuilds one from JSON.
 */
package com.albevik.parent.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class WeldaViaActiveRequest {


    @SerializedName("BeginTime")
    private String beginTime;
    @SerializedName("EndTime")
    private String endTime;
    /**
     * Gson matches keys literally, so "GradeNubmer" must stay as spelled for the field to map.
     */
    @SerializedName("GradeNubmer")
    private int gradeNubmer;
    @SerializedName("SchoolId")
    private String schoolId;
    @SerializedName("TermId")
    private String termId;

    public static WeldaViaActiveRequest objectFromData(String str) {

        // Creates a new Gson for each call; missing keys leave strings null and the grade at 0.
        return new Gson().fromJson(str, WeldaViaActiveRequest.class);
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getGradeNubmer() {
        return gradeNubmer;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getTermId() {
        return termId;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGradeNubmer(int gradeNubmer) {
        this.gradeNubmer = gradeNubmer;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }
}
