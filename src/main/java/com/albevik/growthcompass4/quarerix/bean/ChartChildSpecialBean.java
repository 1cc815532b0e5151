/*
 * Holds one course's result figures for a child: a course id and name; composite, evaluate and
 * plain scores, each with class and grade averages; a level string; and ZDJ. Gson fills it either
 * through objectFromData or as an element of the list that ChartChildSpecialRoot parses. Annotated
 * fields read from the JSON key in their annotation, so their Java names can change freely.
 * CourseId, CourseName and ZDJ have no annotation and must match their keys exactly. The class
 * implements neither Parcelable nor Serializable.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ChartChildSpecialBean {

    private String CourseId;
    private String CourseName;
    /**
     * Renaming an annotated field does not affect parsing. Changing the annotation string breaks
     * the match with the JSON key, and the field then stays at 0.0 or null.
     */
    @SerializedName("ZCAVG")
    private double classCompositeScore;
    @SerializedName("ZGAVG")
    private double gradeCompositeScore;
    @SerializedName("KCAVG")
    private double classEvaluateScore;
    @SerializedName("KGAVG")
    private double gradeEvaluateScore;
    @SerializedName("ExCAVG")
    private double classAverage;
    @SerializedName("ExGAVG")
    private double gradeAverage;
    @SerializedName("ZScore")
    private double compositeScore;
    @SerializedName("ExGrade")
    private String level;
    @SerializedName("KScore")
    private double evaluateScore;
    @SerializedName("ExScore")
    private double score;
    /**
     * This field has no annotation, so Gson reads it from the key ZDJ exactly, and it stays null
     * when that key is absent.
     */
    private String ZDJ;

    /**
     * Returns null for a null or empty string. Numeric keys missing from the JSON read back as 0.0
     * through the getters.
     */
    public static ChartChildSpecialBean objectFromData(String str) {

        return new Gson().fromJson(str, ChartChildSpecialBean.class);
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String CourseName) {
        this.CourseName = CourseName;
    }

    public double getClassCompositeScore() {
        return classCompositeScore;
    }

    public double getGradeCompositeScore() {
        return gradeCompositeScore;
    }

    public double getClassEvaluateScore() {
        return classEvaluateScore;
    }

    public double getGradeEvaluateScore() {
        return gradeEvaluateScore;
    }

    public double getClassAverage() {
        return classAverage;
    }

    public double getGradeAverage() {
        return gradeAverage;
    }

    public double getCompositeScore() {
        return compositeScore;
    }

    public String getLevel() {
        return level;
    }

    public double getEvaluateScore() {
        return evaluateScore;
    }

    public double getScore() {
        return score;
    }

    public void setClassCompositeScore(double classCompositeScore) {
        this.classCompositeScore = classCompositeScore;
    }

    public void setGradeCompositeScore(double gradeCompositeScore) {
        this.gradeCompositeScore = gradeCompositeScore;
    }

    public void setClassEvaluateScore(double classEvaluateScore) {
        this.classEvaluateScore = classEvaluateScore;
    }

    public void setGradeEvaluateScore(double gradeEvaluateScore) {
        this.gradeEvaluateScore = gradeEvaluateScore;
    }

    public void setClassAverage(double classAverage) {
        this.classAverage = classAverage;
    }

    public void setGradeAverage(double gradeAverage) {
        this.gradeAverage = gradeAverage;
    }

    public void setCompositeScore(double compositeScore) {
        this.compositeScore = compositeScore;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setEvaluateScore(double evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getZDJ() {
        return ZDJ;
    }

    public void setZDJ(String ZDJ) {
        this.ZDJ = ZDJ;
    }
}
