/*
 * Gson-mapped evaluation count for one grade: the count, the grade id and name, plus an order
 * field that is read with the rest.
 */
package com.albevik.grwothcompass4.home.bean;

import com.google.gson.Gson;

public class GradeEvaCountBean {

    /**
     * Count : 147
     * GradeId : 307B7319120A4934B77FEA1ADEA3D1EB
     * GradeName : 八年级
     */

    private int Count;
    /**
     * The grade id is kept as a string exactly as the JSON gives it.
     */
    private String GradeId;
    private String GradeName;
    /**
     * Stays 0 unless the JSON carries an "order" key or setOrder is called, so several grades can
     * all share order 0.
     */
    private int order;

    /**
     * A new Gson per call; keys missing from the JSON leave ints at 0 and strings null.
     */
    public static GradeEvaCountBean objectFromData(String str) {

        return new Gson().fromJson(str, GradeEvaCountBean.class);
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public String getGradeId() {
        return GradeId;
    }

    public void setGradeId(String GradeId) {
        this.GradeId = GradeId;
    }

    public String getGradeName() {
        return GradeName;
    }

    public void setGradeName(String GradeName) {
        this.GradeName = GradeName;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
