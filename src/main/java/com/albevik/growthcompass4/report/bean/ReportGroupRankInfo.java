/*
 * Mirrors a JSON object with keys Id, MC, TB and DF. objectFromData parses a string with Gson,
 * matching keys to field names case-sensitively, and the accessors read or replace each value.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.Gson;

public class ReportGroupRankInfo {

    private String Id;
    private String MC;
    private String TB;
    private double DF;

    /**
     * A fresh Gson is built on each call, and a missing DF key comes back as 0.
     */
    public static ReportGroupRankInfo objectFromData(String str) {

        return new Gson().fromJson(str, ReportGroupRankInfo.class);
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
