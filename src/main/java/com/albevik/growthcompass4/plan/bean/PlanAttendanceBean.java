/*
 * Holds one entry of a plan's check-in data, built from JSON by Gson through objectFromData; the
 * remaining methods are plain accessors plus one derived flag. The class has no @SerializedName,
 * so each JSON key must match a field name exactly, case included, such as BJId or WCZT. Keys that
 * match nothing are ignored, and fields whose key is absent keep null or 0.
 */
package com.albevik.growthcompass4.plan.bean;

import com.google.gson.Gson;

/**
 * @Description 签到日历
 */

public class PlanAttendanceBean {

    private String BJId;
    private String CJR;
    private String CJSJ;
    private String CYZ;
    /**
     * FJBS is typed Object, so Gson fills it with whatever shape the JSON holds: a String for a
     * string, a Double for a number, a map for an object, a list for an array.
     */
    private Object FJBS;
    private String HDId;
    private String HDSJ;
    /**
     * Id is an int here, so a JSON string that is not numeric makes parsing fail.
     */
    private int Id;
    private int JSHD;
    private String JSId;
    private String SSXX;
    private String WCNR;
    private String WCRQ;
    private int WCZT;
    private String XQId;
    private String YWCRQ;

    /**
     * Builds a new Gson on each call; null input yields null, and malformed JSON makes Gson throw
     * JsonSyntaxException.
     */
    public static PlanAttendanceBean objectFromData(String str) {

        return new Gson().fromJson(str, PlanAttendanceBean.class);
    }

    public String getBJId() {
        return BJId;
    }

    public String getCJR() {
        return CJR;
    }

    public String getCJSJ() {
        return CJSJ;
    }

    public String getCYZ() {
        return CYZ;
    }

    public Object getFJBS() {
        return FJBS;
    }

    public String getHDId() {
        return HDId;
    }

    public String getHDSJ() {
        return HDSJ;
    }

    public int getId() {
        return Id;
    }

    public int getJSHD() {
        return JSHD;
    }

    public String getJSId() {
        return JSId;
    }

    public String getSSXX() {
        return SSXX;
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

    public String getXQId() {
        return XQId;
    }

    public String getYWCRQ() {
        return YWCRQ;
    }

    /**
     * True only when JSHD is exactly 1; 0, which is also the value when the key is absent, and
     * every other number give false.
     */
    public boolean isLike(){
        return JSHD==1;
    }

    public void setBJId(String BJId) {
        this.BJId = BJId;
    }

    public void setCJR(String CJR) {
        this.CJR = CJR;
    }

    public void setCJSJ(String CJSJ) {
        this.CJSJ = CJSJ;
    }

    public void setCYZ(String CYZ) {
        this.CYZ = CYZ;
    }

    public void setFJBS(Object FJBS) {
        this.FJBS = FJBS;
    }

    public void setHDId(String HDId) {
        this.HDId = HDId;
    }

    public void setHDSJ(String HDSJ) {
        this.HDSJ = HDSJ;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setJSHD(int JSHD) {
        this.JSHD = JSHD;
    }

    public void setJSId(String JSId) {
        this.JSId = JSId;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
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

    public void setXQId(String XQId) {
        this.XQId = XQId;
    }

    public void setYWCRQ(String YWCRQ) {
        this.YWCRQ = YWCRQ;
    }
}
