/*
 * Holds one record that objectFromData parses from JSON, and implements PopupData, whose getItemId
 * and getItemText return Id and JJMC. Gson fills every field from the JSON key with the same name,
 * so any rename changes what the JSON must contain.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.Gson;
import com.albevik.base.entity.PopupData;

public class ReportAdvanceInfo implements PopupData {

    /**
     * JJFS is a double and SFSC is an int, so both are 0 when missing from the JSON, the same as a
     * real zero.
     */
    private double JJFS;
    private String HDId;
    private String Id;
    private String JJMC;
    private int SFSC;
    private String TB;
    private String CJR;
    private String CJSJ;

    public static ReportAdvanceInfo objectFromData(String str) {

        return new Gson().fromJson(str, ReportAdvanceInfo.class);
    }

    public String getCJR() {
        return CJR;
    }

    public String getCJSJ() {
        return CJSJ;
    }

    public String getHDId() {
        return HDId;
    }

    public String getId() {
        return Id;
    }

    @Override
    public String getItemId() {
        return Id;
    }

    @Override
    public String getItemText() {
        return JJMC;
    }

    public double getJJFS() {
        return JJFS;
    }

    public String getJJMC() {
        return JJMC;
    }

    public int getSFSC() {
        return SFSC;
    }

    public String getTB() {
        return TB;
    }

    public void setCJR(String CJR) {
        this.CJR = CJR;
    }

    public void setCJSJ(String CJSJ) {
        this.CJSJ = CJSJ;
    }

    public void setHDId(String HDId) {
        this.HDId = HDId;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setJJFS(double JJFS) {
        this.JJFS = JJFS;
    }

    public void setJJMC(String JJMC) {
        this.JJMC = JJMC;
    }

    public void setSFSC(int SFSC) {
        this.SFSC = SFSC;
    }

    public void setTB(String TB) {
        this.TB = TB;
    }
}
