/*
 * Extends BaseBean and adds ten private request fields. Each field is read and written only
 * through its own getter and setter, with no checks or conversions.
 */
package com.albevik.growthcompass4.evaluate.bean;

import com.albevik.base.entity.BaseBean;

public class QuestionRecordRequest extends BaseBean{

    private String BJId;
    private String EvaId;
    /**
     * HDXS and TermType are ints and default to 0 when never set; the eight String fields default
     * to null.
     */
    private int HDXS;
    private String KCId;
    private String NJId;
    private String StageId;
    private int TermType;
    private String TermYear;
    private String UserId;
    private String WJId;

    public String getBJId() {
        return BJId;
    }

    public String getEvaId() {
        return EvaId;
    }

    public int getHDXS() {
        return HDXS;
    }

    public String getKCId() {
        return KCId;
    }

    public String getNJId() {
        return NJId;
    }

    public String getStageId() {
        return StageId;
    }

    public int getTermType() {
        return TermType;
    }

    public String getTermYear() {
        return TermYear;
    }

    public String getUserId() {
        return UserId;
    }

    public String getWJId() {
        return WJId;
    }

    /**
     * Assigns without "this." and relies on the parameter name differing from the field in case
     * only, for example bJId against BJId. Renaming the parameter to BJId would make the line
     * assign the parameter to itself and leave the field null. The same holds for every setter
     * below.
     */
    public void setBJId(String bJId) {
        BJId = bJId;
    }

    public void setEvaId(String evaId) {
        EvaId = evaId;
    }

    public void setHDXS(int hDXS) {
        HDXS = hDXS;
    }

    public void setKCId(String kCId) {
        KCId = kCId;
    }

    public void setNJId(String nJId) {
        NJId = nJId;
    }

    public void setStageId(String stageId) {
        StageId = stageId;
    }

    public void setTermType(int termType) {
        TermType = termType;
    }

    public void setTermYear(String termYear) {
        TermYear = termYear;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setWJId(String wJId) {
        WJId = wJId;
    }
}
