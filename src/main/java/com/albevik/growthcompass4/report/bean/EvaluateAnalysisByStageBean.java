/*
 * Holds one class's progress row read from JSON: class and course ids and names, two counts and a
 * finished flag, with per-course detail rows in Detailed. The detail entries use the raw keys
 * SFWC, WPS and XKID, which this class maps to isFinished, notEvaCount and courseId.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EvaluateAnalysisByStageBean {

    @SerializedName("BJID")
    private String classId;
    @SerializedName("BJMC")
    private String className;
    @SerializedName("YPS")
    private int evaCount;
    @SerializedName("WPS")
    private int notEvaCount;
    /**
     * An int rather than a boolean, so whatever number the JSON sends is kept as is.
     */
    @SerializedName("SFWC")
    private int isFinished;
    private int order;
    @SerializedName("XKID")
    private String courseId;
    @SerializedName("XKMC")
    private String courseName;
    /**
     * Gson matches this to the key Detailed as spelled; a missing key leaves it null.
     */
    private List<EvaluateAnalysisByStageInfo> Detailed;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public List<EvaluateAnalysisByStageInfo> getDetailed() {
        return Detailed;
    }

    public int getEvaCount() {
        return evaCount;
    }

    public int getIsFinished() {
        return isFinished;
    }

    public int getNotEvaCount() {
        return notEvaCount;
    }

    public int getOrder() {
        return order;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDetailed(List<EvaluateAnalysisByStageInfo> detailed) {
        this.Detailed = detailed;
    }

    public void setEvaCount(int evaCount) {
        this.evaCount = evaCount;
    }

    public void setIsFinished(int isFinished) {
        this.isFinished = isFinished;
    }

    public void setNotEvaCount(int notEvaCount) {
        this.notEvaCount = notEvaCount;
    }

    public void setOrder(int order) {
        this.order = order;
    }


}
