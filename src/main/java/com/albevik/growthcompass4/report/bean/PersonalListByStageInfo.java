/*
 * Holds one entry of a PersonalListByStageBean Details array. Gson fills DF, ZBId and ZBXS from
 * JSON keys of the same names, and DF stays 0.0 when its key is missing.
 */
package com.albevik.growthcompass4.report.bean;

public class PersonalListByStageInfo {

    private double DF;
    private String ZBId;
    private String ZBXS;

    public double getDF() {
        return DF;
    }

    public String getZBId() {
        return ZBId;
    }

    public String getZBXS() {
        return ZBXS;
    }

    public void setDF(double DF) {
        this.DF = DF;
    }

    public void setZBId(String ZBId) {
        this.ZBId = ZBId;
    }

    public void setZBXS(String ZBXS) {
        this.ZBXS = ZBXS;
    }
}
