/*
 * Holds one survey answer entry as a Serializable value, so it can be stored or passed through
 * Java serialization with the other survey beans. Every field, including input and the ones
 * declared after the accessors, is serialized, since none is transient. The fixed serialVersionUID
 * keeps saved forms readable while the field set stays compatible.
 */
package com.albevik.growthcompass4.notice.bean;

import java.io.Serializable;

public class SurveyAnswerBean implements Serializable{
    private static final long serialVersionUID = -8663251900421891675L;
    private String DCId;
    private String Id;
    private String PJXId;
    private int PXH;
    private int SSLB;

    public String getDCId() {
        return DCId;
    }

    public String getId() {
        return Id;
    }

    public String getInput() {
        return input;
    }

    public String getPJXId() {
        return PJXId;
    }

    public int getPXH() {
        return PXH;
    }

    public int getSSLB() {
        return SSLB;
    }

    public int getWZSR() {
        return WZSR;
    }

    public double getZBDF() {
        return ZBDF;
    }

    public String getZBMC() {
        return ZBMC;
    }

    public void setDCId(String DCId) {
        this.DCId = DCId;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public void setPJXId(String PJXId) {
        this.PJXId = PJXId;
    }

    public void setPXH(int PXH) {
        this.PXH = PXH;
    }

    public void setSSLB(int SSLB) {
        this.SSLB = SSLB;
    }

    public void setWZSR(int WZSR) {
        this.WZSR = WZSR;
    }

    public void setZBDF(double ZBDF) {
        this.ZBDF = ZBDF;
    }

    public void setZBMC(String ZBMC) {
        this.ZBMC = ZBMC;
    }

    /**
     * WZSR is an int and ZBDF a double, so an unset value reads as 0 or 0.0 rather than null, and
     * cannot be told apart from a real zero.
     */
    private int WZSR;
    private double ZBDF;
    private String ZBMC;

    /**
     * input has only the plain getter and setter and no link to any other field.
     */
    private String input;
}
