/*
 * Holds one entry of a group report ranking, decoded from JSON by objectFromData. DF, MC and TB
 * are public, while Id is private.
 */
package com.albevik.growthcompass4.elective.bean;

import com.google.gson.Gson;

public class ElectiveGroupReportRankInfo {

    public double DF;
    private String Id;
    public String MC;
    public String TB;

    /**
     * A new Gson is built on each call. If there is no Id key, getId returns null.
     */
    public static ElectiveGroupReportRankInfo objectFromData(String str) {

        return new Gson().fromJson(str, ElectiveGroupReportRankInfo.class);
    }

    public double getDF() {
        return DF;
    }

    public String getId() {
        return Id;
    }

    public String getMC() {
        return MC;
    }

    public String getTB() {
        return TB;
    }

    public void setDF(double DF) {
        this.DF = DF;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setMC(String MC) {
        this.MC = MC;
    }

    public void setTB(String TB) {
        this.TB = TB;
    }
}
