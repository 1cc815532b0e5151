/*
 * Wraps one custom IndexBean and a school id as a request body. Both fields are public, so they
 * can be set directly or through the setters.
 */
package com.albevik.growthcompass4.elective.bean;

import com.albevik.base.entity.BaseBean;

public class CustomIndexRequest extends BaseBean {
    public IndexBean EvaluationIndexCustomizeInfo;

    public IndexBean getEvaluationIndexCustomizeInfo() {
        return EvaluationIndexCustomizeInfo;
    }

    public void setEvaluationIndexCustomizeInfo(IndexBean evaluationIndexCustomizeInfo) {
        EvaluationIndexCustomizeInfo = evaluationIndexCustomizeInfo;
    }

    public String SchoolId;

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }
}
