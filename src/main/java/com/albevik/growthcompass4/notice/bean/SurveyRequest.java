/*
 * Holds a survey submission as seven public String fields with matching getters and setters. DCNR
 * and YJTJY are single strings, so any structure inside DCNR has to be encoded by the caller, as
 * QuestionRequest does for its answers with Gson.
 */
package com.albevik.growthcompass4.notice.bean;

public class SurveyRequest {

    public String BJId; //班级ID

    public String DCId; //调查ID

    public String DCNR; //调查数据

    public String SSXQ; //所属学期

    public String SSXX; //所属学校

    public String XSId; //学生ID

    public String YJTJY;    //意见与建议


    public String getBJId() {
        return BJId;
    }

    public String getDCId() {
        return DCId;
    }

    public String getDCNR() {
        return DCNR;
    }

    public String getSSXQ() {
        return SSXQ;
    }

    public String getSSXX() {
        return SSXX;
    }

    public String getXSId() {
        return XSId;
    }

    public String getYJTJY() {
        return YJTJY;
    }

    public void setBJId(String BJId) {
        this.BJId = BJId;
    }

    public void setDCId(String DCId) {
        this.DCId = DCId;
    }

    public void setDCNR(String DCNR) {
        this.DCNR = DCNR;
    }

    public void setSSXQ(String SSXQ) {
        this.SSXQ = SSXQ;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    public void setXSId(String XSId) {
        this.XSId = XSId;
    }

    public void setYJTJY(String YJTJY) {
        this.YJTJY = YJTJY;
    }
}
