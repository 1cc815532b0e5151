/*
 * Holds one record: several string ids and text fields, a double DF, an int SSLB and a list of
 * Attachment objects. Each value is reached through a plain getter and setter with no checks.
 */
package com.albevik.growthcompass4.evaluate.bean;

import com.albevik.base.entity.Attachment;

import java.util.List;

public class StageRecordBean {

    /**
     * CouserId and PrentId are spelled as they stand, and their accessors getCouserId and
     * getPrentId match these spellings; renaming one without the other breaks that match.
     */
    private String CouserId;
    /**
     * DF is a double and SSLB an int; they default to 0.0 and 0 when never set.
     */
    private double DF;
    private String FJBS;
    private String IndexId;
    private String PJNR;
    private String PrentId;
    private int SSLB;
    private String WDDA;
    private String ZBSID;
    /**
     * Null until set. The setter keeps the caller's list reference, and the getter returns that
     * same reference, not a copy.
     */
    private List<Attachment> AttachList;

    public List<Attachment> getAttachList() {
        return AttachList;
    }

    /**
     * Assigns without "this." because the parameter attachList differs from the field AttachList
     * in case. Renaming the parameter to AttachList would assign it to itself and leave the field
     * null.
     */
    public void setAttachList(List<Attachment> attachList) {
        AttachList = attachList;
    }

    public String getCouserId() {
        return CouserId;
    }

    public double getDF() {
        return DF;
    }

    public String getFJBS() {
        return FJBS;
    }

    public String getIndexId() {
        return IndexId;
    }

    public String getPJNR() {
        return PJNR;
    }

    public String getPrentId() {
        return PrentId;
    }

    public int getSSLB() {
        return SSLB;
    }

    public String getWDDA() {
        return WDDA;
    }

    public String getZBSID() {
        return ZBSID;
    }

    public void setCouserId(String CouserId) {
        this.CouserId = CouserId;
    }

    public void setDF(double DF) {
        this.DF = DF;
    }

    public void setFJBS(String FJBS) {
        this.FJBS = FJBS;
    }

    public void setIndexId(String IndexId) {
        this.IndexId = IndexId;
    }

    public void setPJNR(String PJNR) {
        this.PJNR = PJNR;
    }

    public void setPrentId(String PrentId) {
        this.PrentId = PrentId;
    }

    public void setSSLB(int SSLB) {
        this.SSLB = SSLB;
    }

    public void setWDDA(String WDDA) {
        this.WDDA = WDDA;
    }

    public void setZBSID(String ZBSID) {
        this.ZBSID = ZBSID;
    }

}
