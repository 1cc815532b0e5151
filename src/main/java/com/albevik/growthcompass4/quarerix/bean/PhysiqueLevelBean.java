/*
 * Gson-mapped record of one string, two doubles and three ints, keyed in JSON by exactly these
 * field names since none carries SerializedName; objectFromData parses a single JSON object into
 * it.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.Gson;

public class PhysiqueLevelBean {

    private String DJMC;
    private double JSZS;
    private double KSZS;
    private int NJ;
    private int SJLX;
    private int XSXB;

    public PhysiqueLevelBean() {
    }

    /**
     * Numeric fields missing from the JSON stay at 0 or 0.0, so a caller cannot tell an absent
     * value from a real zero; null or empty input returns null.
     */
    public static PhysiqueLevelBean objectFromData(String str) {

        return new Gson().fromJson(str, PhysiqueLevelBean.class);
    }

    public String getDJMC() {
        return DJMC;
    }

    public double getJSZS() {
        return JSZS;
    }

    public double getKSZS() {
        return KSZS;
    }

    public int getNJ() {
        return NJ;
    }

    public int getSJLX() {
        return SJLX;
    }

    public int getXSXB() {
        return XSXB;
    }

    public void setDJMC(String DJMC) {
        this.DJMC = DJMC;
    }

    public void setJSZS(double JSZS) {
        this.JSZS = JSZS;
    }

    public void setKSZS(double KSZS) {
        this.KSZS = KSZS;
    }

    public void setNJ(int NJ) {
        this.NJ = NJ;
    }

    public void setSJLX(int SJLX) {
        this.SJLX = SJLX;
    }

    public void setXSXB(int XSXB) {
        this.XSXB = XSXB;
    }
}
