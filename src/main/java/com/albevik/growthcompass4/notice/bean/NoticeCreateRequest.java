/*
 * Builds the body sent to create a notice: code fills the public fields directly or through
 * setters, and Gson serialises it using the @SerializedName keys where present and field names
 * elsewhere. Two list-taking setters turn attachment and receiver lists into JSON strings, so
 * FJStr and receiveUsers travel as embedded JSON text rather than as arrays. The static constants
 * are never sent, because Gson skips static fields by default.
 */
package com.albevik.growthcompass4.notice.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.Attachment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 通知创建请求体
 */

public class NoticeCreateRequest {

    public String getCJRTX() {
        return CJRTX;
    }

    public String getCJRXM() {
        return CJRXM;
    }

    public String getContent() {
        return Content;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getFJBS() {
        return FJBS;
    }

    public String getFJStr() {
        return FJStr;
    }

    public String getId() {
        return Id;
    }

    public int getIsDraft() {
        return isDraft;
    }

    public int getReceiveType() {
        return receiveType;
    }

    public String getReceiveUsers() {
        return receiveUsers;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getSendType() {
        return sendType;
    }

    public String getTermId() {
        return termId;
    }

    public int getTermType() {
        return termType;
    }

    public String getTermYear() {
        return termYear;
    }

    public String getTitle() {
        return Title;
    }

    public void setCJRTX(String CJRTX) {
        this.CJRTX = CJRTX;
    }

    public void setCJRXM(String CJRXM) {
        this.CJRXM = CJRXM;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setFJBS(String FJBS) {
        this.FJBS = FJBS;
    }

    public void setFJStr(String FJStr) {
        this.FJStr = FJStr;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsDraft(int isDraft) {
        this.isDraft = isDraft;
    }

    public void setReceiveType(int receiveType) {
        this.receiveType = receiveType;
    }

    public void setReceiveUsers(String receiveUsers) {
        this.receiveUsers = receiveUsers;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    public void setTermYear(String termYear) {
        this.termYear = termYear;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * A null list returns early and leaves any earlier FJStr unchanged. An empty list gives the
     * two-character string [], and a list of attachments gives a JSON array of their fields.
     */
    public void setFJStr(List<Attachment> list) {
        if (list == null) {
            return;
        }
        FJStr = new Gson().toJson(list);
    }

    /**
     * Serialises each NoticeReceiveBean by its fields into one JSON array string, replacing any
     * value stored before.
     */
    public void setReceiveUsers(List<NoticeReceiveBean> list) {

        receiveUsers = new Gson().toJson(list);
    }

    @SendType
    @SerializedName("FSLX")
    public int sendType;
    @SerializedName("SSXX")
    public String schoolId;
    @SerializedName("SSXN")
    public String termYear;
    @SerializedName("SSXQ")
    public String termId;
    @SerializedName("CJR")
    public String createUserId;
    @SerializedName("FSSJ")
    public String sendTime;
    @SerializedName("XQLX")
    public int termType;
    @SerializedName("SFCG")
    public int isDraft;
    public String CJRTX;
    public String CJRXM;
    public String Id;
    public String Title;
    public String Content;
    public String FJStr;
    /**
     * The RECEIVE_ constants below run from 1 to 4. An unset receiveType stays 0 and serialises as
     * 0, a value none of them use.
     */
    @ReceiveType
    @SerializedName("JSDXLX")
    public int receiveType;
    @SerializedName("JSDX")
    public String receiveUsers;

    public String FJBS;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ReceiveType {
    }

    public static final int RECEIVE_STUDENT = 1;
    public static final int RECEIVE_TEACHER = 2;
    public static final int RECEIVE_ALL = 3;
    public static final int RECEIVE_CLASS = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SendType {
    }

    /**
     * SEND_NOW is 1 and SEND_TIMING is 2. An unset sendType serialises as 0, which matches
     * neither.
     */
    public static final int SEND_NOW = 1;
    public static final int SEND_TIMING = 2;
}
