/*
 * Holds per-record counts and three strings read from JSON with Gson through objectFromData.
 * Unlike the Parcelable beans here, it has no Parcel support, so passing it between components
 * needs another route, such as its JSON string.
 */
package com.albevik.growthcompass4.plan.bean;

import com.google.gson.Gson;

public class PlanStatisticsBean {

    /**
     * Keys match the field names exactly, for example "FinishedCount". A count missing from the
     * JSON stays at 0, and nothing here checks that the counts add up to TotalCount.
     */
    public static PlanStatisticsBean objectFromData(String str) {

        return new Gson().fromJson(str, PlanStatisticsBean.class);
    }

    private String XSId;
    private String XSXM;
    private String ZP;
    private int FinishedCount;
    private int LagCount;
    private int NotFinishCount;
    private int TotalCount;

    public String getXSId() {
        return XSId;
    }

    public void setXSId(String XSId) {
        this.XSId = XSId;
    }

    public String getXSXM() {
        return XSXM;
    }

    public void setXSXM(String XSXM) {
        this.XSXM = XSXM;
    }


    public String getZP() {
        return ZP;
    }

    public void setZP(String ZP) {
        this.ZP = ZP;
    }

    public int getFinishedCount() {
        return FinishedCount;
    }

    public void setFinishedCount(int FinishedCount) {
        this.FinishedCount = FinishedCount;
    }

    public int getLagCount() {
        return LagCount;
    }

    public void setLagCount(int LagCount) {
        this.LagCount = LagCount;
    }

    public int getNotFinishCount() {
        return NotFinishCount;
    }

    public void setNotFinishCount(int NotFinishCount) {
        this.NotFinishCount = NotFinishCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }
}
