/*
 * Holds one row that Gson reads from JSON, with the keys ZBId, ZBMC and DF mapped onto fields of
 * the same names and DF read as a double; objectFromData parses a single JSON object and returns
 * null for a null string.
 */
package com.albevik.growthcompass4.elective.bean;

import com.google.gson.Gson;

public class ElectiveReportBean {

    private String ZBId;
    private String ZBMC;
    private double DF;

    public static ElectiveReportBean objectFromData(String str) {

        return new Gson().fromJson(str, ElectiveReportBean.class);
    }

    public double getDF() {
        return DF;
    }

    public String getZBId() {
        return ZBId;
    }

    public String getZBMC() {
        return ZBMC;
    }

    public void setDF(double DF) {
        this.DF = DF;
    }

    public void setZBId(String ZBId) {
        this.ZBId = ZBId;
    }

    public void setZBMC(String ZBMC) {
        this.ZBMC = ZBMC;
    }
}
