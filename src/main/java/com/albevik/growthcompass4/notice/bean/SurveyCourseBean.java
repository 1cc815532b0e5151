/*
 * Groups the five string fields of one course entry in a survey as a Serializable value.
 * SurveyQuestionBean keeps one of these in courseBean, so this class must stay Serializable for a
 * question holding a course to serialize.
 */
package com.albevik.growthcompass4.notice.bean;

import java.io.Serializable;

public class SurveyCourseBean implements Serializable {
    private static final long serialVersionUID = 4719358021643702815L;
    private String JSId;
    private String JSXM;
    private String KCId;
    private String KCMC;
    private String NJId;

    public String getJSId() {
        return JSId;
    }

    public String getJSXM() {
        return JSXM;
    }

    public String getKCId() {
        return KCId;
    }

    public String getKCMC() {
        return KCMC;
    }

    public String getNJId() {
        return NJId;
    }

    public void setJSId(String JSId) {
        this.JSId = JSId;
    }

    public void setJSXM(String JSXM) {
        this.JSXM = JSXM;
    }

    public void setKCId(String KCId) {
        this.KCId = KCId;
    }

    public void setKCMC(String KCMC) {
        this.KCMC = KCMC;
    }

    public void setNJId(String NJId) {
        this.NJId = NJId;
    }
}
