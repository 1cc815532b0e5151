/*
 * Holds one class's entry read from JSON: an id, a class id and name, an int order and a double
 * score under Gson keys, plus gradeNum and a star flag.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ClassAnalysisDataBean {

    @SerializedName("BJId")
    private String classId;
    @SerializedName("BJMC")
    private String className;
    @SerializedName("Id")
    private String id;
    /**
     * Order and score are primitives, so a key absent from the JSON leaves them at 0 rather than
     * null.
     */
    @SerializedName("XH")
    private int order;
    @SerializedName("ZF")
    private double score;

    private int gradeNum;

    /**
     * The public field, isStar() and setStar all read or write this one value.
     */
    public boolean isStar;

    public int getGradeNum() {
        return gradeNum;
    }

    public void setGradeNum(int gradeNum) {
        this.gradeNum = gradeNum;
    }

    /**
     * A fresh Gson per call; malformed input throws JsonSyntaxException.
     */
    public static ClassAnalysisDataBean objectFromData(String str) {

        return new Gson().fromJson(str, ClassAnalysisDataBean.class);
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public double getScore() {
        return score;
    }

    public boolean isStar() {
        return isStar;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setStar(boolean star) {
        isStar = star;
    }
}
