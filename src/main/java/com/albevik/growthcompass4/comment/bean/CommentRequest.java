/*
 * Forms the body of a comment request. @SerializedName writes the readable public fields under
 * short JSON codes, while SSBJ, PYNR and Id keep their own names. The TYPE_ constants give four
 * comment-type codes, 1 to 4, for commentType.
 */
package com.albevik.growthcompass4.comment.bean;

import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.BaseBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description:点评请求
 */
public class CommentRequest extends BaseBean {
    /**
     * The codes are TYPE_TEACHER_TO_ME 1, TYPE_STUDENT_TO_ME 2, TYPE_ME_TO_ME 3 and TYPE_SYSTEM 4.
     * The first of these is declared at the end of the class.
     */
    public static final int TYPE_ME_TO_ME = 3;
    public static final int TYPE_STUDENT_TO_ME = 2;
    public static final int TYPE_SYSTEM = 4;

    /**
     * It has no members and is dropped at compile time, so it constrains no value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommentType {

    }

    /**
     * Most fields are public and also have accessors, so writing a field directly and calling its
     * setter have the same effect.
     */
    public String SSBJ;
    public String PYNR;

    @SerializedName("BJId")
    public String classId;
    /**
     * Only Id is private, so callers outside the class reach it through getId and setId. Its JSON
     * key is Id.
     */
    private String Id;

    @SerializedName("YHId")
    public String userId;
    @SerializedName("SSXX")
    public String schoolId;
    @SerializedName("SSXQ")
    public String termId;
    @SerializedName("XSId")
    public String studentId;
    /**
     * Written under key PJLX. An unset value is 0, which is none of the TYPE_ codes.
     */
    @SerializedName("PJLX")
    public int commentType;

    /**
     * The text goes under key MS, while PYNR stays a separate field under its own name.
     */
    @SerializedName("MS")
    public String content;

    @SerializedName("PJR")
    public String createUserId;

    @SerializedName("NJId")
    public String gradeId;

    public String getClassId() {
        return classId;
    }

    public int getCommentType() {
        return commentType;
    }

    public String getContent() {
        return content;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getId() {
        return Id;
    }

    public String getPYNR() {
        return PYNR;
    }

    public String getSSBJ() {
        return SSBJ;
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

    public String getUserId() {
        return userId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setPYNR(String PYNR) {
        this.PYNR = PYNR;
    }

    public void setSSBJ(String SSBJ) {
        this.SSBJ = SSBJ;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public static final int TYPE_TEACHER_TO_ME = 1;
}
