/*
 * Holds one record with BJId, BJMC, a double DF and an int PM. objectFromData parses it from JSON,
 * and Gson matches each key to the field with the same name. Numbers missing from the JSON stay 0,
 * and objectFromData throws on malformed input.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.Gson;

public class ReportClassesRecordInfo {

    private String BJId;
    private String BJMC;
    private double DF;
    private int PM;

    public static ReportClassesRecordInfo objectFromData(String str) {

        return new Gson().fromJson(str, ReportClassesRecordInfo.class);
    }

    public String getBJId() {
        return BJId;
    }

    public String getBJMC() {
        return BJMC;
    }

    public double getDF() {
        return DF;
    }

    public int getPM() {
        return PM;
    }

    public void setBJId(String BJId) {
        this.BJId = BJId;
    }

    public void setBJMC(String BJMC) {
        this.BJMC = BJMC;
    }

    public void setDF(double DF) {
        this.DF = DF;
    }

    public void setPM(int PM) {
        this.PM = PM;
    }
}
