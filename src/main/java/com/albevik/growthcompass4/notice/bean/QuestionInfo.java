/*
 * Pairs a question id and typed content with the chosen options, under the JSON keys TMId and NR,
 * while DAList keeps its own name. QuestionRequest.setDAArrStr serialises a list of these with
 * Gson into one string, so the field names and annotations here set the shape of that text.
 */
package com.albevik.growthcompass4.notice.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionInfo {


    @SerializedName("TMId")
    public String questionId;
    @SerializedName("NR")
    public String content;

    public QuestionInfo() {
    }

    public List<AnswerInfo> getDAList() {
        return DAList;
    }

    public String getContent() {
        return content;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDAList(List<AnswerInfo> DAList) {
        this.DAList = DAList;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * A null DAList is left out of Gson output by default, while an empty list is written as [].
     */
    public List<AnswerInfo> DAList; //选项

    public QuestionInfo(String questionId, String content) {
        this.questionId = questionId;
        this.content = content;
    }
}
