/*
 * Holds one detail row of a group report ranking, decoded from JSON by objectFromData. All five
 * fields are public, so the getters and setters are only one of two ways to reach them.
 */
package com.albevik.growthcompass4.elective.bean;

import com.google.gson.Gson;

public class ElectiveGroupReportRankDetailInfo {

    public int BPJDXLX;
    public double DF;
    public String MC;
    public String SJ;
    public String TB;

    /**
     * BPJDXLX stays 0 and DF stays 0.0 when their keys are absent, which looks the same as an
     * explicit zero.
     */
    public static ElectiveGroupReportRankDetailInfo objectFromData(String str) {
        return new Gson().fromJson(str, ElectiveGroupReportRankDetailInfo.class);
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
