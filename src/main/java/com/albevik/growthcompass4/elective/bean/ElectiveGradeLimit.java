/*
 * Holds enrollment limits for one grade, decoded by objectFromData through Gson from keys named
 * exactly like the four fields.
 */
package com.albevik.growthcompass4.elective.bean;

import com.google.gson.Gson;

public class ElectiveGradeLimit {

    private int GenderLimit;
    private String GradeId;
    private int GradeJoinPersonLimit;
    private int TotalJoinPersonLimit;

    /**
     * Missing keys leave the int limits at 0 and GradeId null, so a caller cannot tell an absent
     * limit from an explicit 0.
     */
    public static ElectiveGradeLimit objectFromData(String str) {

        return new Gson().fromJson(str, ElectiveGradeLimit.class);
    }

    public int getGenderLimit() {
        return GenderLimit;
    }

    public String getGradeId() {
        return GradeId;
    }

    public int getGradeJoinPersonLimit() {
        return GradeJoinPersonLimit;
    }

    public int getTotalJoinPersonLimit() {
        return TotalJoinPersonLimit;
    }

    public void setGenderLimit(int GenderLimit) {
        this.GenderLimit = GenderLimit;
    }

    public void setGradeId(String GradeId) {
        this.GradeId = GradeId;
    }

    public void setGradeJoinPersonLimit(int GradeJoinPersonLimit) {
        this.GradeJoinPersonLimit = GradeJoinPersonLimit;
    }

    public void setTotalJoinPersonLimit(int TotalJoinPersonLimit) {
        this.TotalJoinPersonLimit = TotalJoinPersonLimit;
    }
}
