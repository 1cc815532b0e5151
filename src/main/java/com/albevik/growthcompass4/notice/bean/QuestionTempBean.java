/*
 * Bundles a NoticeQuestionBean with a list of QuestionAnserBean entries, so both can be passed as
 * one object. Both fields are public and start as null.
 */
package com.albevik.growthcompass4.notice.bean;

import java.util.List;

public class QuestionTempBean {
    public NoticeQuestionBean bean;
    public List<QuestionAnserBean> list;

    public NoticeQuestionBean getBean() {
        return bean;
    }

    public List<QuestionAnserBean> getList() {
        return list;
    }

    public void setBean(NoticeQuestionBean bean) {
        this.bean = bean;
    }

    public void setList(List<QuestionAnserBean> list) {
        this.list = list;
    }
}
