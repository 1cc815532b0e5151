/*
 * Carries one finished-plan submission that Gson can read from JSON under either of two key sets.
 * Most fields carry @SerializedName with a primary key and an alternate, so {"HDId":"a"} and
 * {"ActiveId":"a"} both make getActiveId() return "a". When Gson writes this object, it emits only
 * the primary keys. objectFromData parses a string, and the getters and setters just read and
 * replace fields.
 */
package com.albevik.growthcompass4.plan.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class PlanFinishedBean {

    /**
     * If one JSON object holds both HDId and ActiveId, Gson keeps whichever it reads last; the
     * same applies to every primary/alternate pair below.
     */
    @SerializedName(value = "HDId", alternate = {"ActiveId"})
    private String activeId;
    /**
     * JFLBId and WeekType have no annotation, so their JSON keys must be spelled exactly like the
     * fields, case included; WeekType stays 0 when its key is absent.
     */
    private String JFLBId;
    @SerializedName(value = "SSXX", alternate = {"SchoolId"})
    private String schoolId;
    @SerializedName(value = "SSXQ", alternate = {"TermId"})
    private String termId;
    /**
     * Unlike the other ids, gradeId has no alternate key; only NJId sets it.
     */
    @SerializedName("NJId")
    private String gradeId;
    @SerializedName(value = "BJId", alternate = {"ClassId"})
    private String classId;
    @SerializedName(value = "XSId", alternate = {"StudentId"})
    private String studentId;
    @SerializedName(value = "WCNR", alternate = {"Content"})
    private String content;
    @SerializedName(value = "WCRQ", alternate = {"FinishDate"})
    private String finishDate;
    @SerializedName(value = "MS", alternate = {"Remark"})
    private String remark;
    @SerializedName(value = "CJR", alternate = {"CreateUserId"})
    private String createUserId;


    /**
     * Attachments travel as one String under FJStr or Attachment, not as a list.
     */
    @SerializedName(value = "FJStr", alternate = {"Attachment"})
    private String attachment;

    private int WeekType;

    /**
     * Uses a fresh Gson; null input returns null and malformed JSON throws JsonSyntaxException.
     */
    public static PlanFinishedBean objectFromData(String str) {

        return new Gson().fromJson(str, PlanFinishedBean.class);
    }

    public String getActiveId() {
        return activeId;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getClassId() {
        return classId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getJFLBId() {
        return JFLBId;
    }

    public String getRemark() {
        return remark;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getTermId() {
        return termId;
    }

    public int getWeekType() {
        return WeekType;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setJFLBId(String JFLBId) {
        this.JFLBId = JFLBId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setWeekType(int WeekType) {
        this.WeekType = WeekType;
    }
}
