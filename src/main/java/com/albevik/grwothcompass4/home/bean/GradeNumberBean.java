/*
 * Gson-mapped count for one grade inside ActiveNumberBean's Details list.
 */
package com.albevik.grwothcompass4.home.bean;

import com.google.gson.Gson;

/**
 *    <p>
 *    年级评价记录Bean
 *    </p>
 *
 */
public class GradeNumberBean {
    /**
     * Count : 4
     * GradeId : G10
     */

    private int Count;
    private String GradeId;

    /**
     * A new Gson per call; malformed JSON throws JsonSyntaxException.
     */
    public static GradeNumberBean objectFromData(String str) {

        return new Gson().fromJson(str, GradeNumberBean.class);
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

}
