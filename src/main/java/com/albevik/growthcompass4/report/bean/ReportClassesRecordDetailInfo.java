/*
 * Holds one detail record that objectFromData parses from JSON. Two fields take their values from
 * keys that differ from their names, and each also has an alternate key, so the class can be
 * filled from either of two JSON shapes. The other fields use their own names as keys.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.Attachment;

import java.util.List;

public class ReportClassesRecordDetailInfo {

    /**
     * DF stays 0.0 when it is absent from the JSON.
     */
    private double DF;
    private List<Attachment> FjList;
    private int PJCYDXLX;
    /**
     * Gson writes this field as "remark" and reads either "remark" or "TWMS". For {"TWMS":"good"},
     * getPJNR() returns "good". If both keys are present, the later one in the JSON wins.
     */
    @SerializedName(value = "remark",alternate = {"TWMS"})
    private String PJNR;
    private String PJR;
    private String PJSJ;
    private String ZBId;
    private String ZBMC;
    /**
     * Read from "FId" or "FZBId" and written as "FId". Neither matches the field name ZBSJId, so
     * JSON that carries only "ZBSJId" leaves the field null.
     */
    @SerializedName(value = "FId",alternate = {"FZBId"})
    private String ZBSJId;
    private String ZBSJMC;


    public static ReportClassesRecordDetailInfo objectFromData(String str) {

        return new Gson().fromJson(str, ReportClassesRecordDetailInfo.class);
    }

    public double getDF() {
        return DF;
    }

    public List<Attachment> getFjList() {
        return FjList;
    }

    public int getPJCYDXLX() {
        return PJCYDXLX;
    }

    public String getPJNR() {
        return PJNR;
    }

    public String getPJR() {
        return PJR;
    }

    public String getPJSJ() {
        return PJSJ;
    }

    public String getZBId() {
        return ZBId;
    }

    public String getZBMC() {
        return ZBMC;
    }

    public String getZBSJId() {
        return ZBSJId;
    }

    public String getZBSJMC() {
        return ZBSJMC;
    }

    public void setDF(double DF) {
        this.DF = DF;
    }

    public void setFjList(List<Attachment> fjList) {
        FjList = fjList;
    }

    public void setPJCYDXLX(int PJCYDXLX) {
        this.PJCYDXLX = PJCYDXLX;
    }

    public void setPJNR(String PJNR) {
        this.PJNR = PJNR;
    }

    public void setPJR(String PJR) {
        this.PJR = PJR;
    }

    public void setPJSJ(String PJSJ) {
        this.PJSJ = PJSJ;
    }

    public void setZBId(String ZBId) {
        this.ZBId = ZBId;
    }

    public void setZBMC(String ZBMC) {
        this.ZBMC = ZBMC;
    }

    public void setZBSJId(String ZBSJId) {
        this.ZBSJId = ZBSJId;
    }

    public void setZBSJMC(String ZBSJMC) {
        this.ZBSJMC = ZBSJMC;
    }
}
