/*
 * Carries one row of a notice report, parsed from JSON by objectFromData with a new Gson for each
 * call. Without @SerializedName, Gson matches each JSON key to a field of exactly the same name,
 * so the capitalised field names are the wire keys, and renaming a field changes what is read.
 * Keys absent from the JSON leave TotalCount, WDS and YDS at 0 and the string fields null.
 */
package com.albevik.growthcompass4.notice.bean;

import com.google.gson.Gson;

public class NoticeReportBean {
    private String CYId;
    private String CYMC;
    private String SSBJ;
    private int TotalCount;
    private int WDS;
    private int YDS;
    private String ZZJGMC;

    public static NoticeReportBean objectFromData(String str) {
        return new Gson().fromJson(str, NoticeReportBean.class);
    }

    public String getCYId() {
        return CYId;
    }

    public String getCYMC() {
        return CYMC;
    }

    public String getSSBJ() {
        return SSBJ;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public int getWDS() {
        return WDS;
    }

    public int getYDS() {
        return YDS;
    }

    public String getZZJGMC() {
        return ZZJGMC;
    }

    public void setCYId(String CYId) {
        this.CYId = CYId;
    }

    public void setCYMC(String CYMC) {
        this.CYMC = CYMC;
    }

    public void setSSBJ(String SSBJ) {
        this.SSBJ = SSBJ;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public void setWDS(int WDS) {
        this.WDS = WDS;
    }

    public void setYDS(int YDS) {
        this.YDS = YDS;
    }

    public void setZZJGMC(String ZZJGMC) {
        this.ZZJGMC = ZZJGMC;
    }
}
