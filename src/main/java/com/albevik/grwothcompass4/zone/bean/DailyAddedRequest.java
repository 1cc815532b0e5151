/*
 * Collects a new post's data as a request object filled through setters: content text, a public
 * flag, term fields, author details, target class ids, attachments and a nested DailyBean.
 */
package com.albevik.grwothcompass4.zone.bean;

import com.albevik.base.entity.Attachment;

import java.util.List;

public class DailyAddedRequest {

    private String Content;
    /**
     * Holds 1 or 2 when set through the boolean overload, any raw value through the int overload,
     * and 0 if neither is called.
     */
    private int IsPublic;
    /**
     * SSXN and XQLX are public and also have accessors, so either route sets the same value.
     */
    public String SSXN;
    public int XQLX;
    private String UserId;
    private String SchoolId;
    private String UserName;
    private String UserPhoto;
    private int UserType;
    /**
     * The list fields stay null until their setters are called.
     */
    private List<String> ClassIds;
    private List<Attachment> Attachments;
    /**
     * Nests a whole DailyBean, so that record's fields travel inside this request.
     */
    private DailyBean YHRZBInfo;

    public List<Attachment> getAttachments() {
        return Attachments;
    }

    public List<String> getClassIds() {
        return ClassIds;
    }

    public String getContent() {
        return Content;
    }

    public int getIsPublic() {
        return IsPublic;
    }

    public String getSSXN() {
        return SSXN;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUserPhoto() {
        return UserPhoto;
    }

    public int getUserType() {
        return UserType;
    }

    public int getXQLX() {
        return XQLX;
    }


    public DailyBean getYHRZBInfo() {
        return YHRZBInfo;
    }

    public void setYHRZBInfo(DailyBean YHRZBInfo) {
        this.YHRZBInfo = YHRZBInfo;
    }

    public void setAttachments(List<Attachment> Attachments) {
        this.Attachments = Attachments;
    }

    /**
     * Maps true to 1 and false to 2, not 0; for example setIsPublic(false) stores 2.
     */
    public void setIsPublic(boolean isPublic) {
        this.IsPublic = isPublic ? 1:2;
    }

    public void setClassIds(List<String> ClassIds) {
        this.ClassIds = ClassIds;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setIsPublic(int IsPublic) {
        this.IsPublic = IsPublic;
    }

    public void setSSXN(String SSXN) {
        this.SSXN = SSXN;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setUserPhoto(String UserPhoto) {
        this.UserPhoto = UserPhoto;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public void setXQLX(int XQLX) {
        this.XQLX = XQLX;
    }
}
