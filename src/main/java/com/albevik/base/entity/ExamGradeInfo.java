/*
 * Maps the JSON keys "CourseId" and "GradeNumber" onto fields through a new Gson built per
 * objectFromData call. Lists of these are stored in the database as JSON text by
 * ExamGradeInfoCoverter.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ExamGradeInfo {

    @SerializedName("CourseId")
    private String courseId;
    @SerializedName("GradeNumber")
    private int gradeNumber;

    public static ExamGradeInfo objectFromData(String str) {

        return new Gson().fromJson(str, ExamGradeInfo.class);
    }

    public String getCourseId() {
        return courseId;
    }

    public int getGradeNumber() {
        return gradeNumber;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setGradeNumber(int gradeNumber) {
        this.gradeNumber = gradeNumber;
    }
}
