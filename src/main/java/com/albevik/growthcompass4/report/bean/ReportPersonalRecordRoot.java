/*
 * Wraps a JSON object: its Detail array becomes a list of ReportPersonalRecordInfo, and its ZF
 * number lands in ZDF.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportPersonalRecordRoot {
    public  List<com.albevik.growthcompass4.report.bean.ReportPersonalRecordInfo> Detail;
    /**
     * Read from and written as key ZF, not ZDF; if the key is absent the value is 0.
     */
    @SerializedName("ZF")
    public  double ZDF;

    public List<com.albevik.growthcompass4.report.bean.ReportPersonalRecordInfo> getDetail() {
        return Detail;
    }

    public double getZDF() {
        return ZDF;
    }

    public void setDetail(List<ReportPersonalRecordInfo> detail) {
        Detail = detail;
    }

    public void setZDF(double ZDF) {
        this.ZDF = ZDF;
    }
}
