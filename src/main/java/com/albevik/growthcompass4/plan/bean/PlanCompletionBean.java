/*
 * Holds one plan completion record read from JSON by Gson via objectFromData: several counts,
 * dates and content strings, and a list of Attachment objects. The other methods only read or
 * replace fields. Field names double as JSON keys and are case-sensitive, so NotFinished and
 * TotalCount need capitalised keys while finishCount and delayCount need lower-case ones. Each
 * count is stored as received, and any count missing from the JSON stays 0.
 */
package com.albevik.growthcompass4.plan.bean;

import com.google.gson.Gson;
import com.albevik.base.entity.Attachment;

import java.util.List;

public class PlanCompletionBean {

    private int NotFinished;
    private int finishCount;
    private int delayCount;
    private int TotalCount;
    private String WCRQ;
    private int JSHD;
    private String XSXM;
    private String XSId;
    private String YWCRQ;
    private String HDSJ;
    private int gender;
    private String WCNR;
    private String ZP;
    private String JSId;
    private int WCZT;
    /**
     * FJBS is a plain String, while FjList holds parsed Attachment objects; Gson fills each one
     * only from its own key.
     */
    private String FJBS;
    private List<Attachment> FjList;

    /**
     * Creates a fresh Gson on each call; null input returns null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static PlanCompletionBean objectFromData(String str) {

        return new Gson().fromJson(str, PlanCompletionBean.class);
    }

    public int getDelayCount() {
        return delayCount;
    }

    public String getFJBS() {
        return FJBS;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public List<Attachment> getFjList() {
        return FjList;
    }

    public int getGender() {
        return gender;
    }

    public String getHDSJ() {
        return HDSJ;
    }

    public int getJSHD() {
        return JSHD;
    }

    public String getJSId() {
        return JSId;
    }

    /**
     * NotFinished is not computed from the other counts: {"finishCount":3,"TotalCount":5} yields
     * getNotFinished() 0, not 2.
     */
    public int getNotFinished() {
        return NotFinished;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public String getWCNR() {
        return WCNR;
    }

    public String getWCRQ() {
        return WCRQ;
    }

    public int getWCZT() {
        return WCZT;
    }

    public String getXSId() {
        return XSId;
    }

    public String getXSXM() {
        return XSXM;
    }

    public String getYWCRQ() {
        return YWCRQ;
    }

    public String getZP() {
        return ZP;
    }

    public void setDelayCount(int delayCount) {
        this.delayCount = delayCount;
    }

    public void setFJBS(String FJBS) {
        this.FJBS = FJBS;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public void setFjList(List<Attachment> FjList) {
        this.FjList = FjList;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHDSJ(String HDSJ) {
        this.HDSJ = HDSJ;
    }

    public void setJSHD(int JSHD) {
        this.JSHD = JSHD;
    }

    public void setJSId(String JSId) {
        this.JSId = JSId;
    }

    public void setNotFinished(int NotFinished) {
        this.NotFinished = NotFinished;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public void setWCNR(String WCNR) {
        this.WCNR = WCNR;
    }

    public void setWCRQ(String WCRQ) {
        this.WCRQ = WCRQ;
    }

    public void setWCZT(int WCZT) {
        this.WCZT = WCZT;
    }

    public void setXSId(String XSId) {
        this.XSId = XSId;
    }

    public void setXSXM(String XSXM) {
        this.XSXM = XSXM;
    }

    public void setYWCRQ(String YWCRQ) {
        this.YWCRQ = YWCRQ;
    }

    public void setZP(String ZP) {
        this.ZP = ZP;
    }
}
