/*
 * Holds one question-and-answer entry parsed from JSON by objectFromData. It is Serializable with
 * a fixed serialVersionUID, so instances can also pass through Java object serialization. Two
 * setQuestion overloads share one name: the boolean form writes the isQuestion flag, and the
 * String form writes the Question text.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportQuestionDetailInfo implements Serializable {

    private String TMId;
    private int PJFS;
    private int PXH;
    public String FXId;
    private int HDXS;
    private String DAId;
    private double DF;
    public String MS;
    private String PJSJ;
    private String SM;
    private String KCId;
    /**
     * Filled only from the JSON key TMMC, so a key named Question is ignored when parsing.
     */
    @SerializedName("TMMC")
    public String Question;
    private String DA;
    private int answerOrder;
    /**
     * Starts false, because Gson runs the no-argument constructor, and an absent key keeps it
     * false. It has no SerializedName, so a JSON key spelled isQuestion can set it.
     */
    public boolean isQuestion = false;

    /**
     * Pins the serialized form; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -8538731220381870001L;

    public static ReportQuestionDetailInfo objectFromData(String str) {

        return new Gson().fromJson(str, ReportQuestionDetailInfo.class);
    }

    public int getAnswerOrder() {
        return answerOrder;
    }

    public String getDA() {
        return DA;
    }

    public String getDAId() {
        return DAId;
    }

    public double getDF() {
        return DF;
    }

    public String getFXId() {
        return FXId;
    }

    public int getHDXS() {
        return HDXS;
    }

    public String getKCId() {
        return KCId;
    }

    public String getMS() {
        return MS;
    }

    public int getPJFS() {
        return PJFS;
    }

    public String getPJSJ() {
        return PJSJ;
    }

    public int getPXH() {
        return PXH;
    }

    public String getQuestion() {
        return Question;
    }

    public String getSM() {
        return SM;
    }

    public String getTMId() {
        return TMId;
    }

    public boolean isQuestion() {
        return isQuestion;
    }

    public void setAnswerOrder(int answerOrder) {
        this.answerOrder = answerOrder;
    }

    public void setDA(String DA) {
        this.DA = DA;
    }

    public void setDAId(String DAId) {
        this.DAId = DAId;
    }

    public void setDF(double DF) {
        this.DF = DF;
    }

    public void setFXId(String FXId) {
        this.FXId = FXId;
    }

    public void setHDXS(int HDXS) {
        this.HDXS = HDXS;
    }

    public void setKCId(String KCId) {
        this.KCId = KCId;
    }

    public void setMS(String MS) {
        this.MS = MS;
    }

    public void setPJFS(int PJFS) {
        this.PJFS = PJFS;
    }

    public void setPJSJ(String PJSJ) {
        this.PJSJ = PJSJ;
    }

    public void setPXH(int PXH) {
        this.PXH = PXH;
    }

    /**
     * Overloads are chosen by parameter type: passing true or false lands here and changes
     * isQuestion, not the question text.
     */
    public void setQuestion(boolean question) {
        isQuestion = question;
    }

    public void setSM(String SM) {
        this.SM = SM;
    }

    public void setTMId(String TMId) {
        this.TMId = TMId;
    }

    /**
     * Passing a String lands here and sets Question, the field that getQuestion returns.
     */
    public void setQuestion(String question) {
        Question = question;
    }
}
