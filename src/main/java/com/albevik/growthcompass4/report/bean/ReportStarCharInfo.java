/*
 * Parses one JSON object into JJTB, TJFS, BL, JJMC, JJRS and ZRS via Gson in objectFromData, with
 * keys matching field names exactly.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.Gson;

public class ReportStarCharInfo {

    private String JJTB;
    /**
     * TJFS is public while the other five fields are private, so it can be changed without
     * setTJFS.
     */
    public int TJFS;
    /**
     * BL is a stored double read straight from the JSON; nothing here computes it from JJRS or
     * ZRS.
     */
    private double BL;
    private String JJMC;
    private int JJRS;
    private int ZRS;

    public static ReportStarCharInfo objectFromData(String str) {

        return new Gson().fromJson(str, ReportStarCharInfo.class);
    }

    public double getBL() {
        return BL;
    }

    public String getJJMC() {
        return JJMC;
    }

    public int getJJRS() {
        return JJRS;
    }

    public String getJJTB() {
        return JJTB;
    }

    public int getTJFS() {
        return TJFS;
    }

    public int getZRS() {
        return ZRS;
    }

    public void setBL(double BL) {
        this.BL = BL;
    }

    public void setJJMC(String JJMC) {
        this.JJMC = JJMC;
    }

    public void setJJRS(int JJRS) {
        this.JJRS = JJRS;
    }

    public void setJJTB(String JJTB) {
        this.JJTB = JJTB;
    }

    public void setTJFS(int TJFS) {
        this.TJFS = TJFS;
    }

    public void setZRS(int ZRS) {
        this.ZRS = ZRS;
    }
}
