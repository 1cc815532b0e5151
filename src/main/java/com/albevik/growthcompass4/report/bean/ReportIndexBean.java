/*
 * Parses a JSON object into six fields through objectFromData and Gson. getScore does not return a
 * stored field; it chooses between the two numeric values DF and DXS.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.Gson;

public class ReportIndexBean {

    private String ZBId;
    private double DF;
    private double DXS;
    private int ZBXS;
    private String ZBMC;
    private String ZBTB;

    public static ReportIndexBean objectFromData(String str) {

        return new Gson().fromJson(str, ReportIndexBean.class);
    }

    public double getDF() {
        return DF;
    }

    public double getDXS() {
        return DXS;
    }

    /**
     * Falls back to DXS only when DF equals 0, so a JSON object without a DF key also yields DXS.
     * For example, DF 0 and DXS 3.5 give 3.5, while DF 2 and DXS 3.5 give 2.
     */
    public double getScore() {
        return DF == 0 ? DXS : DF;
    }

    public String getZBId() {
        return ZBId;
    }

    public String getZBMC() {
        return ZBMC;
    }

    public String getZBTB() {
        return ZBTB;
    }

    public int getZBXS() {
        return ZBXS;
    }

    public void setDF(double DF) {
        this.DF = DF;
    }

    public void setDXS(double DXS) {
        this.DXS = DXS;
    }

    public void setZBId(String ZBId) {
        this.ZBId = ZBId;
    }

    public void setZBMC(String ZBMC) {
        this.ZBMC = ZBMC;
    }

    public void setZBTB(String ZBTB) {
        this.ZBTB = ZBTB;
    }

    public void setZBXS(int ZBXS) {
        this.ZBXS = ZBXS;
    }
}
