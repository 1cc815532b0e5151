/*
 * Holds one dimension's score for a class.
 */
package com.albevik.grwothcompass4.home.bean;

import com.google.gson.Gson;

/**
 *    <p>
 *    班级按维度的评价得分
 *    </p>
 *
 */
public class ReportByDimensionBean {
    /**
     * DimensionId : 维度Id
     * Score : 维度得分
     */

    private String DimensionId;
    /**
     * Score is a double and reads 0.0 when absent.
     */
    private double Score;

    /**
     * Builds a fresh Gson on each call and parses str as one object. A null str yields null, and
     * malformed JSON throws JsonSyntaxException.
     */
    public static ReportByDimensionBean objectFromData(String str) {

        return new Gson().fromJson(str, ReportByDimensionBean.class);
    }

    public String getDimensionId() {
        return DimensionId;
    }

    public void setDimensionId(String DimensionId) {
        this.DimensionId = DimensionId;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }
}
