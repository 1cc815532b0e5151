/*
 * Carries one answered survey item in the JSON shape set by its @SerializedName keys SSLB, KCId,
 * JSId, TMId and NR, while DAList and WJDALX keep their own names. Most fields are public and have
 * accessors too. WJDALX is the only private one.
 */
package com.albevik.growthcompass4.notice.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurveyQuestionInfo {

    @SerializedName("SSLB")
    public int type;     //0评价项  1课程评价项
    @SerializedName("KCId")
    public String courseId;     //课程ID
    @SerializedName("JSId")
    public String teacherId;    //教师ID
    @SerializedName("TMId")
    public String questionId;   //题目ID
    @SerializedName("NR")
    public String content;  //输入的内容

    /**
     * A null DAList is omitted from Gson output by default, while an empty list is written as [].
     */
    public List<AnswerInfo> DAList; //所选答案
    /**
     * WJDALX is private but Gson reads and writes fields directly, so it still appears in JSON
     * under the key WJDALX, as 0 when never set.
     */
    private int WJDALX;

    public String getCourseId() {
        return courseId;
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

    public String getTeacherId() {
        return teacherId;
    }

    public int getType() {
        return type;
    }

    public int getWJDALX() {
        return WJDALX;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setDAList(List<AnswerInfo> DAList) {
        this.DAList = DAList;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWJDALX(int WJDALX) {
        this.WJDALX = WJDALX;
    }
}
