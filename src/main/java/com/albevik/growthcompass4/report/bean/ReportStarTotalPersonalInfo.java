/*
 * Carries one entry of per-person totals parsed from JSON. Its six fields carry no annotations, so
 * under Gson's default naming their declared names are the JSON keys and must keep their exact
 * casing, as in BJId versus XSId.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.Gson;

public class ReportStarTotalPersonalInfo {
    private String BJMC;
    private String BJId;
    private String XSId;
    private String XSXM;
    private String JJMC;
    private int DXS;

    /**
     * Builds a new default Gson on each call. A null string returns null, and text that is not
     * valid JSON throws JsonSyntaxException.
     */
    public static ReportStarTotalPersonalInfo objectFromData(String str) {

        return new Gson().fromJson(str, ReportStarTotalPersonalInfo.class);
    }

    public String getBJId() {
        return BJId;
    }

    public String getBJMC() {
        return BJMC;
    }

    public int getDXS() {
        return DXS;
    }

    public String getJJMC() {
        return JJMC;
    }

    public String getXSId() {
        return XSId;
    }

    public String getXSXM() {
        return XSXM;
    }

    public void setBJId(String BJId) {
        this.BJId = BJId;
    }

    public void setBJMC(String BJMC) {
        this.BJMC = BJMC;
    }

    public void setDXS(int DXS) {
        this.DXS = DXS;
    }

    public void setJJMC(String JJMC) {
        this.JJMC = JJMC;
    }

    public void setXSId(String XSId) {
        this.XSId = XSId;
    }

    public void setXSXM(String XSXM) {
        this.XSXM = XSXM;
    }
}
