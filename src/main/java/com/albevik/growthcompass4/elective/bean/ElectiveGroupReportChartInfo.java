/*
 * Holds one data point of a group report chart, decoded from JSON by objectFromData. Only XZMC and
 * DF are public. The other four fields are reached through their accessors.
 */
package com.albevik.growthcompass4.elective.bean;

import com.google.gson.Gson;

public class ElectiveGroupReportChartInfo {
    private String XZId;
    public String XZMC;
    private String ZBId;
    private String ZBMC;
    private double PJF;
    public double DF;

    /**
     * Creates a fresh Gson on each call and fills fields from keys with the same names. Missing
     * numbers stay 0.0 and missing strings stay null.
     */
    public static ElectiveGroupReportChartInfo objectFromData(String str) {

        return new Gson().fromJson(str, ElectiveGroupReportChartInfo.class);
    }

    public double getDF() {
        return DF;
    }

    /**
     * PJF has only these accessors. It is private, unlike DF.
     */
    public double getPJF() {
        return PJF;
    }

    public String getXZId() {
        return XZId;
    }

    public String getXZMC() {
        return XZMC;
    }

    public String getZBId() {
        return ZBId;
    }

    public String getZBMC() {
        return ZBMC;
    }

    public void setDF(double DF) {
        this.DF = DF;
    }

    public void setPJF(double PJF) {
        this.PJF = PJF;
    }

    public void setXZId(String XZId) {
        this.XZId = XZId;
    }

    public void setXZMC(String XZMC) {
        this.XZMC = XZMC;
    }

    public void setZBId(String ZBId) {
        this.ZBId = ZBId;
    }

    public void setZBMC(String ZBMC) {
        this.ZBMC = ZBMC;
    }
}
