/*
 * Request body holding free text in Content, organisation, school and term identifiers, the
 * sender's id, name and numeric type, and a list of Attachment objects. Every field is public with
 * a matching getter and setter, and there is only the default constructor, so the strings and the
 * list start null and UserType starts at 0.
 */
package com.albevik.growthcompass4.setting.bean;

import com.albevik.base.entity.Attachment;

import java.util.List;

public class ProblemRequest {


    /**
     * Content : 软件有BUG
     * OrgId : string
     * SchCode : string
     * TermYear : string
     * UserId : string
     * UserName : string
     * UserType : 0
     */

    public String Content;
    public String OrgId;
    public String SchCode;
    public String TermYear;
    public String UserId;
    public String UserName;
    public int UserType;
    /**
     * Not in the sample above; setAttachments stores the given list reference itself, so later
     * changes to that list show up here.
     */
    public List<Attachment> Attachments;

    public List<Attachment> getAttachments() {
        return Attachments;
    }

    public String getContent() {
        return Content;
    }

    public String getOrgId() {
        return OrgId;
    }

    public String getSchCode() {
        return SchCode;
    }

    public String getTermYear() {
        return TermYear;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public int getUserType() {
        return UserType;
    }

    public void setAttachments(List<Attachment> attachments) {
        Attachments = attachments;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public void setSchCode(String SchCode) {
        this.SchCode = SchCode;
    }

    public void setTermYear(String TermYear) {
        this.TermYear = TermYear;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }


}
