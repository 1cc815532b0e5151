/*
 * Holds one survey as plain mutable state: nine String values, one int, and five lists of course,
 * answer, question and QuestionEntity beans. Every getter returns the stored reference, and every
 * setter stores what it is given. A list is therefore shared with whoever set or read it, and a
 * change made through either side shows in both. Lists that were never set stay null and SFSC
 * stays 0, so callers must check before iterating.
 */
package com.albevik.growthcompass4.notice.bean;

import com.albevik.base.entity.evaluate.QuestionEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class SurveyRoot {

    /**
     * 问卷类型
     */
    public static final int SURVEY_SCHOOL = 1;
    /**
     * The four type codes run 1 to 4 in the order school, class, course, question; none of this
     * class's fields is declared to hold one of them.
     */
    public static final int SURVEY_CLASS = 2;
    public static final int SURVEY_COURSE = 3;
    public static final int SURVEY_QUESTION = 4;

    private String BZ;
    private String CJR;
    private String CJSJ;
    private String HDMC;
    private String Id;
    private String JSSJ;
    /**
     * KCList and XKList have the same SurveyCourseBean element type but are independent fields;
     * setting one leaves the other untouched.
     */
    private List<SurveyCourseBean> KCList;
    private String KSSJ;
    private int SFSC;
    private String SSXQ;
    private String SSXX;
    private List<SurveyAnswerBean> WJDAList;
    /**
     * 维度列表
     */
    private List<QuestionEntity> WJDataList;
    private List<SurveyQuestionBean> WJTMList;
    private List<SurveyCourseBean> XKList;

    public String getBZ() {
        return BZ;
    }

    public String getCJR() {
        return CJR;
    }

    public String getCJSJ() {
        return CJSJ;
    }

    public String getHDMC() {
        return HDMC;
    }

    public String getId() {
        return Id;
    }

    public String getJSSJ() {
        return JSSJ;
    }

    public List<SurveyCourseBean> getKCList() {
        return KCList;
    }

    public String getKSSJ() {
        return KSSJ;
    }

    public int getSFSC() {
        return SFSC;
    }

    public String getSSXQ() {
        return SSXQ;
    }

    public String getSSXX() {
        return SSXX;
    }

    public List<SurveyAnswerBean> getWJDAList() {
        return WJDAList;
    }

    public List<QuestionEntity> getWJDataList() {
        return WJDataList;
    }

    public List<SurveyQuestionBean> getWJTMList() {
        return WJTMList;
    }

    public List<SurveyCourseBean> getXKList() {
        return XKList;
    }

    public void setBZ(String BZ) {
        this.BZ = BZ;
    }

    public void setCJR(String CJR) {
        this.CJR = CJR;
    }

    public void setCJSJ(String CJSJ) {
        this.CJSJ = CJSJ;
    }

    public void setHDMC(String HDMC) {
        this.HDMC = HDMC;
    }

    /**
     * The parameter is lower-case id and the field is Id, so the plain assignment reaches the
     * field without needing this.
     */
    public void setId(String id) {
        Id = id;
    }

    public void setJSSJ(String JSSJ) {
        this.JSSJ = JSSJ;
    }

    public void setKCList(List<SurveyCourseBean> KCList) {
        this.KCList = KCList;
    }

    public void setKSSJ(String KSSJ) {
        this.KSSJ = KSSJ;
    }

    public void setSFSC(int SFSC) {
        this.SFSC = SFSC;
    }

    public void setSSXQ(String SSXQ) {
        this.SSXQ = SSXQ;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    public void setWJDAList(List<SurveyAnswerBean> WJDAList) {
        this.WJDAList = WJDAList;
    }

    public void setWJDataList(List<QuestionEntity> WJDataList) {
        this.WJDataList = WJDataList;
    }

    public void setWJTMList(List<SurveyQuestionBean> WJTMList) {
        this.WJTMList = WJTMList;
    }

    public void setXKList(List<SurveyCourseBean> XKList) {
        this.XKList = XKList;
    }

    /**
     * SurveyType has no members and SOURCE retention, so the compiler discards it; nothing at
     * runtime can read it or check that a value is one of the codes above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SurveyType {

    }
}
