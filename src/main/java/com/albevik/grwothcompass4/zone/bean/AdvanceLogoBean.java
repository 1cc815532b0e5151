/*
 * Holds one record parsed from JSON by Gson, which matches JSON keys to field names exactly, so
 * the upper-case field names must stay as they are for parsing to fill them.
 */
package com.albevik.grwothcompass4.zone.bean;

import com.google.gson.Gson;

public class AdvanceLogoBean {

    private String CJR;
    private String CJSJ;
    private String DJMC;
    /**
     * Id, JJLX, SZLX and SZNR are ints, so a non-numeric JSON value for any of them fails the
     * whole parse.
     */
    private int Id;
    private int JJLX;
    private String JJTB;
    private String SSXX;
    private int SZLX;
    private int SZNR;

    /**
     * Returns null when str is null or empty, throws a JsonSyntaxException on malformed JSON, and
     * leaves any field whose key is absent at null or 0.
     */
    public static AdvanceLogoBean objectFromData(String str) {

        return new Gson().fromJson(str, AdvanceLogoBean.class);
    }

    public String getCJR() {
        return CJR;
    }

    public String getCJSJ() {
        return CJSJ;
    }

    public String getDJMC() {
        return DJMC;
    }

    public int getId() {
        return Id;
    }

    public int getJJLX() {
        return JJLX;
    }

    public String getJJTB() {
        return JJTB;
    }

    public String getSSXX() {
        return SSXX;
    }

    public int getSZLX() {
        return SZLX;
    }

    public int getSZNR() {
        return SZNR;
    }

    public void setCJR(String CJR) {
        this.CJR = CJR;
    }

    public void setCJSJ(String CJSJ) {
        this.CJSJ = CJSJ;
    }

    public void setDJMC(String DJMC) {
        this.DJMC = DJMC;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setJJLX(int JJLX) {
        this.JJLX = JJLX;
    }

    public void setJJTB(String JJTB) {
        this.JJTB = JJTB;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    public void setSZLX(int SZLX) {
        this.SZLX = SZLX;
    }

    public void setSZNR(int SZNR) {
        this.SZNR = SZNR;
    }
}
