/*
 * Turns a JSON object into five values, the double DXS and the strings JJMC, XSId, XSTB and XSXM,
 * through Gson in objectFromData; the accessors only read or replace them.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.Gson;

public class ReportStarPersonalCountInfo {

    private double DXS;
    private String JJMC;
    private String XSId;
    private String XSTB;
    private String XSXM;

    /**
     * Each call creates its own Gson; absent keys leave DXS at 0.0 and the strings null.
     */
    public static ReportStarPersonalCountInfo objectFromData(String str) {

        return new Gson().fromJson(str, ReportStarPersonalCountInfo.class);
    }

    public double getDXS() {
        return DXS;
    }

    public String getJJMC() {
        return JJMC;
    }

    public String getXSId() {
        return XSId;
    }

    public String getXSTB() {
        return XSTB;
    }

    public String getXSXM() {
        return XSXM;
    }

    public void setDXS(double DXS) {
        this.DXS = DXS;
    }

    public void setJJMC(String JJMC) {
        this.JJMC = JJMC;
    }

    public void setXSId(String XSId) {
        this.XSId = XSId;
    }

    public void setXSTB(String XSTB) {
        this.XSTB = XSTB;
    }

    public void setXSXM(String XSXM) {
        this.XSXM = XSXM;
    }
}
