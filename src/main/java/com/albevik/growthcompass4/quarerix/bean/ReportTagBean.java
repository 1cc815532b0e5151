/*
 * Tag record parsed from JSON by Gson. No annotations rename the fields, so the keys must match
 * the names CJSJ, DXS, Id and MC exactly.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.Gson;

public class ReportTagBean {
    /**
     * 创建时间
     */
    private String CJSJ;
    private int DXS;
    private String Id;
    private String MC;

    /**
     * Builds a new Gson on each call. Null or empty input yields null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static ReportTagBean objectFromData(String str) {
        return new Gson().fromJson(str, ReportTagBean.class);
    }

    public String getCJSJ() {
        return CJSJ;
    }

    public int getDXS() {
        return DXS;
    }

    public String getId() {
        return Id;
    }

    public String getMC() {
        return MC;
    }

    public void setCJSJ(String CJSJ) {
        this.CJSJ = CJSJ;
    }

    public void setDXS(int DXS) {
        this.DXS = DXS;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setMC(String MC) {
        this.MC = MC;
    }
}
