/*
 * Per-student star count parsed from JSON by Gson. The keys must match the field names DXS, JJMC,
 * XSId, XSTB and XSXM exactly.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.Gson;

public class StarCountInfo {

    /**
     * DXS is a double, so fractional JSON numbers parse, and an absent key leaves it at 0.0.
     */
    private double DXS;
    private String JJMC;
    private String XSId;
    private String XSTB;
    private String XSXM;

    /**
     * Creates a new Gson on each call; malformed input throws JsonSyntaxException.
     */
    public static StarCountInfo objectFromData(String str) {

        return new Gson().fromJson(str, StarCountInfo.class);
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
