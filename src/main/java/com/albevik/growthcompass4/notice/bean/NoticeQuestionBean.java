/*
 * Holds one notice record read from JSON by objectFromData, including a nested list of
 * QuestionBean that Gson fills in the same pass from the WJTMList array. No field is renamed, so
 * every JSON key must match its field's spelling exactly, capitals included; a key spelled
 * differently leaves its field at its default.
 */
package com.albevik.growthcompass4.notice.bean;

import com.google.gson.Gson;

import java.util.List;

public class NoticeQuestionBean {

    private String Id;

    private String BT;
    private String CJR;
    private String CJSJ;
    private String SSXQ;
    private String SSXX;
    private String FSSJ;
    private String BZ;
    private String JSFW;
    /**
     * The seven int fields FSLX through SFSC read as 0 when their key is missing, so absence and
     * an explicit 0 look the same.
     */
    private int FSLX;
    private int SFCG;
    private int SFNM;
    private int XXFL;
    private int JSDXLX;
    private int SFSY;
    private int SFSC;



    /**
     * Null when the JSON has no WJTMList key, and an empty ArrayList when the key holds an empty
     * array, so it must be null-checked before iterating.
     */
    private List<QuestionBean> WJTMList;

    /**
     * Builds a new Gson per call. Invalid JSON throws JsonSyntaxException, and a null input string
     * yields null rather than an empty bean.
     */
    public static NoticeQuestionBean objectFromData(String str) {

        return new Gson().fromJson(str, NoticeQuestionBean.class);
    }

    public String getBT() {
        return BT;
    }

    public String getBZ() {
        return BZ;
    }

    public String getCJR() {
        return CJR;
    }

    public String getCJSJ() {
        return CJSJ;
    }

    public int getFSLX() {
        return FSLX;
    }

    public String getId() {
        return Id;
    }

    public int getJSDXLX() {
        return JSDXLX;
    }

    public String getJSFW() {
        return JSFW;
    }

    public int getSFCG() {
        return SFCG;
    }

    public int getSFNM() {
        return SFNM;
    }

    public int getSFSC() {
        return SFSC;
    }

    public int getSFSY() {
        return SFSY;
    }

    public String getSSXQ() {
        return SSXQ;
    }

    public String getSSXX() {
        return SSXX;
    }

    public List<QuestionBean> getWJTMList() {
        return WJTMList;
    }

    public int getXXFL() {
        return XXFL;
    }

    public void setBT(String BT) {
        this.BT = BT;
    }

    public void setBZ(String BZ) {
        this.BZ = BZ;
    }

    public void setCJR(String CJR) {
        this.CJR = CJR;
    }

    public void setCJSJ(String CJSJ) {
        this.CJSJ = CJSJ;
    }

    public void setFSLX(int FSLX) {
        this.FSLX = FSLX;
    }

    public void setFSSJ(String FSSJ) {
        this.FSSJ = FSSJ;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setJSDXLX(int JSDXLX) {
        this.JSDXLX = JSDXLX;
    }

    public void setJSFW(String JSFW) {
        this.JSFW = JSFW;
    }

    public void setSFCG(int SFCG) {
        this.SFCG = SFCG;
    }

    public void setSFNM(int SFNM) {
        this.SFNM = SFNM;
    }

    public void setSFSC(int SFSC) {
        this.SFSC = SFSC;
    }

    public void setSFSY(int SFSY) {
        this.SFSY = SFSY;
    }

    public void setSSXQ(String SSXQ) {
        this.SSXQ = SSXQ;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    /**
     * Stores the caller's list itself without copying, so later changes to that list show through
     * getWJTMList.
     */
    public void setWJTMList(List<QuestionBean> WJTMList) {
        this.WJTMList = WJTMList;
    }

    public void setXXFL(int XXFL) {
        this.XXFL = XXFL;
    }
}
