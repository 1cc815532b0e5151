/*
 * Request body carrying one questionnaire id and a list of questionnaire ids. The fields are
 * public, so callers may set them directly or through the setters.
 */
package com.albevik.base.entity.evaluate;

import java.util.List;

/**
 * 请求体
 */

public class QuestionRequest {

    /**问卷主体*/
    public String QuestionnaireId;

    /**问卷的id*/
    public List<String> QuestionnaireIds;

    public String getQuestionnaireId() {
        return QuestionnaireId;
    }

    public List<String> getQuestionnaireIds() {
        return QuestionnaireIds;
    }

    public void setQuestionnaireId(String questionnaireId) {
        QuestionnaireId = questionnaireId;
    }

    public void setQuestionnaireIds(List<String> questionnaireIds) {
        QuestionnaireIds = questionnaireIds;

    }
}
