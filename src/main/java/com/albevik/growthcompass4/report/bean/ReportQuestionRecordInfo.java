/*
 * Parses one JSON object into eleven fields, five strings, four doubles and two ints, via Gson in
 * objectFromData, with each JSON key equal to its field name. ReportStarPersonalInfo declares the
 * same fields with the same types, so one JSON payload fits either class.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.Gson;

public class ReportQuestionRecordInfo {

    private String JJMC;
    private String XSXM;
    private double HP;
    /**
     * JJJL and HDXS are ints, so a missing key gives 0; a missing double such as ZIP or ZP gives
     * 0.0.
     */
    private int JJJL;
    private double ZS;
    private int HDXS;
    private String BJMC;
    /**
     * ZIP and ZP differ by one letter, and Gson matches keys case-sensitively and exactly, so each
     * must appear in the JSON exactly as declared.
     */
    private double ZIP;
    private String XSTB;
    private double ZP;
    private String XSId;

    public static ReportQuestionRecordInfo objectFromData(String str) {

        return new Gson().fromJson(str, ReportQuestionRecordInfo.class);
    }

    public String getBJMC() {
        return BJMC;
    }

    public int getHDXS() {
        return HDXS;
    }

    public double getHP() {
        return HP;
    }

    public int getJJJL() {
        return JJJL;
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

    public double getZIP() {
        return ZIP;
    }

    public double getZP() {
        return ZP;
    }

    public double getZS() {
        return ZS;
    }

    public void setBJMC(String BJMC) {
        this.BJMC = BJMC;
    }

    public void setHDXS(int HDXS) {
        this.HDXS = HDXS;
    }

    public void setHP(double HP) {
        this.HP = HP;
    }

    public void setJJJL(int JJJL) {
        this.JJJL = JJJL;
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

    public void setZIP(double ZIP) {
        this.ZIP = ZIP;
    }

    public void setZP(double ZP) {
        this.ZP = ZP;
    }

    public void setZS(double ZS) {
        this.ZS = ZS;
    }
}
