/*
 * Holds one row of the per-class evaluation analysis as parsed from JSON: ids and names for the
 * class, course and teacher, plus counts. Five string fields and the two counts read short keys
 * through @SerializedName. teacherName and totalCount have no annotation, so they travel under
 * their own field names.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Class analysis row: one class, course and teacher with evaluated and not-evaluated counts. The
 * annotated fields use the same short keys as EvaluateAnalysisByStageBean.
 */
public class EvaluateAnalysisByClassBean {

    @SerializedName("BJID")
    private String classId;
    @SerializedName("BJMC")
    private String className;
    @SerializedName("XKID")
    private String courseId;
    @SerializedName("XKMC")
    private String courseName;
    @SerializedName("JSID")
    private String teacherId;
    /**
     * With no annotation here, Gson uses the key teacherName exactly as spelled.
     */
    private String teacherName;
    /**
     * The counts are primitive ints, so a missing key leaves 0 rather than null.
     */
    @SerializedName("YPS")
    private int evaCount;
    @SerializedName("WPS")
    private int notEvaCount;
    /**
     * Stored as received, because nothing in this class keeps it equal to evaCount plus
     * notEvaCount, so counts of 5 and 3 may sit beside any total.
     */
    private int totalCount;

    /**
     * Gson can call this explicit no-argument constructor to create the row before it fills the
     * fields.
     */
    public EvaluateAnalysisByClassBean() {
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getEvaCount() {
        return evaCount;
    }

    public void setEvaCount(int evaCount) {
        this.evaCount = evaCount;
    }

    public int getNotEvaCount() {
        return notEvaCount;
    }

    public void setNotEvaCount(int notEvaCount) {
        this.notEvaCount = notEvaCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
