/*
 * Holds one answer line of a survey result, the element type of SurveyResultBean.AnswerList. It
 * repeats BJId and DCId alongside per-item ids such as JLId, KCId, JSId and ZBId. It adds a double
 * DF, a text PJNR and an int SSLB, the same key name that SurveyQuestionInfo writes from its type
 * field. All fields are private and reached only through getters and setters.
 */
package com.albevik.growthcompass4.notice.bean;

public class SurveyResultInfo {

    private String BJId;
    private String DCId;
    /**
     * DF is a double that defaults to 0.0 when unset, so a missing score cannot be told apart from
     * a zero score.
     */
    private double DF;
    private String Id;
    private String JLId;
    private String JSId;
    private String KCId;
    private String PJNR;
    private String PJXId;
    /**
     * SSLB is a plain int that defaults to 0, and nothing here restricts its range.
     */
    private int SSLB;
    private String XSId;
    private String ZBId;

    public String getBJId() {
        return BJId;
    }

    public String getDCId() {
        return DCId;
    }

    public double getDF() {
        return DF;
    }

    public String getId() {
        return Id;
    }

    public String getJLId() {
        return JLId;
    }

    public String getJSId() {
        return JSId;
    }

    public String getKCId() {
        return KCId;
    }

    public String getPJNR() {
        return PJNR;
    }

    public String getPJXId() {
        return PJXId;
    }

    public int getSSLB() {
        return SSLB;
    }

    public String getXSId() {
        return XSId;
    }

    public String getZBId() {
        return ZBId;
    }

    public void setBJId(String BJId) {
        this.BJId = BJId;
    }

    public void setDCId(String DCId) {
        this.DCId = DCId;
    }

    public void setDF(double DF) {
        this.DF = DF;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setJLId(String JLId) {
        this.JLId = JLId;
    }

    public void setJSId(String JSId) {
        this.JSId = JSId;
    }

    public void setKCId(String KCId) {
        this.KCId = KCId;
    }

    public void setPJNR(String PJNR) {
        this.PJNR = PJNR;
    }

    public void setPJXId(String PJXId) {
        this.PJXId = PJXId;
    }

    public void setSSLB(int SSLB) {
        this.SSLB = SSLB;
    }

    public void setXSId(String XSId) {
        this.XSId = XSId;
    }

    public void setZBId(String ZBId) {
        this.ZBId = ZBId;
    }
}
