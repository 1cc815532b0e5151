/*
 * Holds five values under their JSON codes PYNR, SCZT, XSId, XSXM and ZPSLT. With no annotations,
 * Gson binds each one only to a key spelled exactly the same.
 */
package com.albevik.growthcompass4.comment.bean;

public class CommentSystemBean {

    private String PYNR;
    /**
     * SCZT is an int, so an absent value reads as 0.
     */
    private int    SCZT;
    private String XSId;
    private String XSXM;
    private String ZPSLT;

    public String getPYNR() {
        return PYNR;
    }

    public int getSCZT() {
        return SCZT;
    }

    public String getXSId() {
        return XSId;
    }

    public String getXSXM() {
        return XSXM;
    }

    public String getZPSLT() {
        return ZPSLT;
    }

    public void setPYNR(String PYNR) {
        this.PYNR = PYNR;
    }

    public void setSCZT(int SCZT) {
        this.SCZT = SCZT;
    }

    public void setXSId(String XSId) {
        this.XSId = XSId;
    }

    public void setXSXM(String XSXM) {
        this.XSXM = XSXM;
    }

    public void setZPSLT(String ZPSLT) {
        this.ZPSLT = ZPSLT;
    }
}
