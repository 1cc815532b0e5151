/*
 * Plain holder for one answer reply, whose JSON keys DAId, DANR and DF map to public fields; its
 * constructors build it by hand with or without a score.
 */
package com.albevik.growthcompass4.notice.bean;

import com.google.gson.annotations.SerializedName;

public class AnswerInfo {
    @SerializedName("DAId")
    public String answerId;
    @SerializedName("DANR")
    public String answerContent;
    @SerializedName("DF")
    public double score;

    public AnswerInfo() {
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public String getAnswerId() {
        return answerId;
    }

    public double getScore() {
        return score;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * Leaves score at its default of 0.0. Gson always writes primitive fields, so this reply
     * serialises DF as 0 rather than omitting it.
     */
    public AnswerInfo(String answerId, String answerContent) {
        this.answerId = answerId;
        this.answerContent = answerContent;
    }

    public AnswerInfo(String answerId, double score, String answerContent) {
        this.answerId = answerId;
        this.score = score;
        this.answerContent = answerContent;
    }
}
