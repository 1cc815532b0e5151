/*
 * Wraps a reply that holds a numeric ZF and a Detail list of ReportStarPersonalRecordInfo. Both
 * are matched to JSON keys by their exact field names, so renaming either stops it from being
 * filled.
 */
package com.albevik.growthcompass4.report.bean;

import java.util.List;

public class ReportStarPersonalRecordRoot {

    private double ZF;
    public List<ReportStarPersonalRecordInfo> Detail;

    public List<ReportStarPersonalRecordInfo> getDetail() {
        return Detail;
    }

    public double getZF() {
        return ZF;
    }

    public void setDetail(List<ReportStarPersonalRecordInfo> Detail) {
        this.Detail = Detail;
    }

    public void setZF(double ZF) {
        this.ZF = ZF;
    }
}
