/*
 * Describes one row of a survey question list as a Serializable value, carrying a SurveyCourseBean
 * and an inputText string. Besides PXH it keeps realOrder as a second order number, along with
 * isIndex and indexTitle. This class only stores these values; setting and reading them is left to
 * callers. Fields declared after the accessors, SSLB and XZLX, are serialized like the rest.
 */
package com.albevik.growthcompass4.notice.bean;

import java.io.Serializable;

public class SurveyQuestionBean implements Serializable{
    private static final long serialVersionUID = 1525786428175233562L;
    /**
     * If SurveyCourseBean stopped being Serializable, serializing a question with courseBean set
     * would throw NotSerializableException.
     */
    private SurveyCourseBean courseBean;
    private String DCId;
    private String Id;
    private String indexTitle;
    private String inputText;
    private boolean isIndex;
    private String PJXMC;
    private int PXH;

    public int getRealOrder() {
        return realOrder;
    }

    private int realOrder;

    public void setRealOrder(int realOrder) {
        this.realOrder = realOrder;
    }

    public SurveyCourseBean getCourseBean() {
        return courseBean;
    }

    public String getDCId() {
        return DCId;
    }

    public String getId() {
        return Id;
    }

    public String getIndexTitle() {
        return indexTitle;
    }

    public String getInputText() {
        return inputText;
    }

    public String getPJXMC() {
        return PJXMC;
    }

    public int getPXH() {
        return PXH;
    }

    public int getSSLB() {
        return SSLB;
    }

    public int getXZLX() {
        return XZLX;
    }

    /**
     * The getter follows the boolean is-prefix naming, so the field isIndex pairs with isIndex()
     * and setIndex rather than setIsIndex.
     */
    public boolean isIndex() {
        return isIndex;
    }

    public void setCourseBean(SurveyCourseBean courseBean) {
        this.courseBean = courseBean;
    }

    public void setDCId(String DCId) {
        this.DCId = DCId;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setIndex(boolean index) {
        isIndex = index;
    }

    public void setIndexTitle(String indexTitle) {
        this.indexTitle = indexTitle;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    public void setPJXMC(String PJXMC) {
        this.PJXMC = PJXMC;
    }

    public void setPXH(int PXH) {
        this.PXH = PXH;
    }

    public void setSSLB(int SSLB) {
        this.SSLB = SSLB;
    }

    public void setXZLX(int XZLX) {
        this.XZLX = XZLX;
    }

    private int SSLB;
    private int XZLX;
}
