/*
 * Holds one stored answer to a notice question, parsed from JSON by objectFromData with a fresh
 * Gson each time. Each JSON key matches the field of the same name. DAId is typed Object, so Gson
 * fills it with whatever JSON type arrives: a string as String, a number as Double, a nested
 * object as a map, or null.
 */
package com.albevik.growthcompass4.notice.bean;

import com.google.gson.Gson;

public class QuestionAnserBean {

    private int Id;
    private String CJR;
    private String TZGGId;
    private String FXId;
    private Object DAId;
    private String HDNR;

    public static QuestionAnserBean objectFromData(String str) {

        return new Gson().fromJson(str, QuestionAnserBean.class);
    }

    public String getCJR() {
        return CJR;
    }

    public Object getDAId() {
        return DAId;
    }

    public String getFXId() {
        return FXId;
    }

    public String getHDNR() {
        return HDNR;
    }

    public int getId() {
        return Id;
    }

    public String getTZGGId() {
        return TZGGId;
    }

    public void setCJR(String CJR) {
        this.CJR = CJR;
    }

    public void setDAId(Object DAId) {
        this.DAId = DAId;
    }

    public void setFXId(String FXId) {
        this.FXId = FXId;
    }

    public void setHDNR(String HDNR) {
        this.HDNR = HDNR;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setTZGGId(String TZGGId) {
        this.TZGGId = TZGGId;
    }
}
