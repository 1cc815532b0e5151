/*
 * Holds one detail row parsed from JSON. objectFromData hands the string to a new Gson instance,
 * which fills the five private fields by matching JSON keys to field names exactly; the accessors
 * then read or replace them.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.Gson;

public class ReportGroupRankDetailInfo {

    private int BPJDXLX;
    private String SJ;
    private double DF;
    private String TB;
    private String MC;

    /**
     * Keys missing from the JSON leave BPJDXLX and DF at 0 and the strings null; malformed JSON
     * makes Gson throw.
     */
    public static ReportGroupRankDetailInfo objectFromData(String str) {

        return new Gson().fromJson(str, ReportGroupRankDetailInfo.class);
    }

    public int getBPJDXLX() {
        return BPJDXLX;
    }

    public double getDF() {
        return DF;
    }

    public String getMC() {
        return MC;
    }

    public String getSJ() {
        return SJ;
    }

    public String getTB() {
        return TB;
    }

    public void setBPJDXLX(int BPJDXLX) {
        this.BPJDXLX = BPJDXLX;
    }

    public void setDF(double DF) {
        this.DF = DF;
    }

    public void setMC(String MC) {
        this.MC = MC;
    }

    public void setSJ(String SJ) {
        this.SJ = SJ;
    }

    public void setTB(String TB) {
        this.TB = TB;
    }
}
