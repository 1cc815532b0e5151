/*
 * Deserializes one entry with Id, MC, PM, TB and DF from a JSON string via Gson in objectFromData;
 * plain getters and setters give access to the parsed values.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.Gson;

public class ReportPersonRankInfo {

    private String Id;
    private String MC;
    /**
     * PM is an int, so a missing key reads back as 0 rather than null and cannot be told apart
     * from an explicit 0.
     */
    private int PM;
    private String TB;
    private double DF;

    public static ReportPersonRankInfo objectFromData(String str) {

        return new Gson().fromJson(str, ReportPersonRankInfo.class);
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

    public int getPM() {
        return PM;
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

    public void setPM(int PM) {
        this.PM = PM;
    }

    public void setTB(String TB) {
        this.TB = TB;
    }
}
