/*
 * Gathers the fields of a notice request, together with whatever BaseBean adds, and names them for
 * JSON through Gson's @SerializedName. Annotated fields go out under the short key given, such as
 * SSXX for schoolId or YHId for userId. RecordRead, BJId, GradeId and Id keep their own names as
 * keys. Most fields are public and also have getters and setters, so callers can set them either
 * way.
 */
package com.albevik.growthcompass4.notice.bean;

import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.BaseBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NoticeRequest extends BaseBean {

    @SerializedName("SSXX")
    public String schoolId; //所属学校
    @SerializedName("SSXQ")
    public String termId;   //所属学期
    public int RecordRead;  //YH_Y未读 YH_D
    public String BJId;
    /**
     * GradeId is the only private field, so outside code reaches it only through getGradeId and
     * setGradeId. With no annotation, its JSON key is GradeId.
     */
    private String GradeId;

    @SerializedName("ZZJGId")
    public String orgId;
    /**
     * Id is a String here, while NoticeReceiveBean keeps its Id as an int.
     */
    public String Id;
    @SerializedName("TZId")
    public String noticeId;
    @SerializedName("YDZT")
    public int ReadStatus;  //设置已读
    @SerializedName("YHId")
    public String userId;
    @SerializedName("YHLB")
    public int userType;    //家长:4，老师:2

    public String getBJId() {
        return BJId;
    }

    public String getGradeId() {
        return GradeId;
    }

    public String getId() {
        return Id;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public String getOrgId() {
        return orgId;
    }

    public int getReadStatus() {
        return ReadStatus;
    }

    public int getRecordRead() {
        return RecordRead;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getTermId() {
        return termId;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setBJId(String BJId) {
        this.BJId = BJId;
    }

    public void setGradeId(String gradeId) {
        GradeId = gradeId;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setReadStatus(int readStatus) {
        ReadStatus = readStatus;
    }

    public void setRecordRead(int recordRead) {
        RecordRead = recordRead;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ReadType {

    }

    /**
     * The two read states are plain ints, 1 and 2, so nothing checks that a field meant to hold
     * one of them gets no other value.
     */
    public static final int TYPE_READ = 1;   //已读
    public static final int TYPE_UNREAD = 2;     //未读
}
