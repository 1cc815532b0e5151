/*
 * Holds one comment record parsed from JSON whose keys are short codes. @SerializedName maps each
 * code onto a readable field, and objectFromData parses a single object with Gson.
 */
package com.albevik.growthcompass4.comment.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class CommentBean {

    /**
     * Read from key PJRLX. CommentedBean reads the same key into a field that keeps the name
     * PJRLX.
     */
    @SerializedName("PJRLX")
    private int    commentType;
    @SerializedName("PJNR")
    private String content;
    @SerializedName("PJR")
    private String createUserId;
    @SerializedName("PJRXM")
    private String createUserName;
    /**
     * Id has no annotation, so the JSON key must be exactly Id.
     */
    private String Id;
    @SerializedName("PJRQ")
    private String createTime;
    /**
     * This mapping runs the other way from the rest: the JSON key is termId, while the field and
     * its accessors use the code SSXQ. So getSSXQ returns whatever the termId key held.
     */
    @SerializedName("termId")
    private String SSXQ;
    @SerializedName("SSXX")
    private String schoolId;
    @SerializedName("XSId")
    private String studentId;

    public static CommentBean objectFromData(String str) {

        return new Gson().fromJson(str, CommentBean.class);
    }

    public int getCommentType() {
        return commentType;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getId() {
        return Id;
    }

    public String getSSXQ() {
        return SSXQ;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setSSXQ(String SSXQ) {
        this.SSXQ = SSXQ;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
