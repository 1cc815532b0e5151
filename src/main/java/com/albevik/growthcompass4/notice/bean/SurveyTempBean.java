/*
 * Bundles one SurveyResultBean with one SurveyRoot; the public fields and the getters and setters
 * reach the same two references, and both start null.
 */
package com.albevik.growthcompass4.notice.bean;

public class SurveyTempBean {
    public SurveyResultBean resultBean;

    public SurveyRoot surveyRoot;

    public SurveyResultBean getResultBean() {
        return resultBean;
    }

    public SurveyRoot getSurveyRoot() {
        return surveyRoot;
    }

    public void setResultBean(SurveyResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public void setSurveyRoot(SurveyRoot surveyRoot) {
        this.surveyRoot = surveyRoot;
    }
}
