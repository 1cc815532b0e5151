/*
 * Holds one stored survey result: identifiers, the creator and creation time, the YJTJY text, and
 * the per-item answers in AnswerList. CJSJ is kept as a String, so any date parsing is left to
 * callers. Keys absent from the source leave every field null.
 */
package com.albevik.growthcompass4.notice.bean;

import java.util.List;

public class SurveyResultBean {

    private String BJId;
    private String CJR;
    private String CJSJ;    //创建时间
    private String DCId;
    private String Id;
    private String SSXQ;
    private String SSXX;
    private String YJTJY;
    /**
     * getAnswerList returns this same list object, not a copy, so changes made through it alter
     * this result.
     */
    private List<SurveyResultInfo> AnswerList;

    public List<SurveyResultInfo> getAnswerList() {
        return AnswerList;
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

    public String getDCId() {
        return DCId;
    }

    public String getId() {
        return Id;
    }

    public String getSSXQ() {
        return SSXQ;
    }

    public String getSSXX() {
        return SSXX;
    }

    public String getYJTJY() {
        return YJTJY;
    }

    public void setAnswerList(List<SurveyResultInfo> AnswerList) {
        this.AnswerList = AnswerList;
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

    public void setDCId(String DCId) {
        this.DCId = DCId;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setSSXQ(String SSXQ) {
        this.SSXQ = SSXQ;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    public void setYJTJY(String YJTJY) {
        this.YJTJY = YJTJY;
    }
}
