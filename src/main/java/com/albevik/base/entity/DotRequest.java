/*
 * Gathers the parameters of one request: device and user ids, user and term types, the term year,
 * the school code and ids, the grade, the class ids, and the source clique and message ids. Every
 * field is public and also has a plain getter and setter, so values may be set either way, and no
 * accessor checks or converts anything.
 */
package com.albevik.base.entity;

import java.util.List;

public class DotRequest {

    public String DeviceId;
    public String UserId;
    /**
     * Int fields default to 0 when never set, and that cannot be told apart from an explicit 0.
     */
    public int TermType;
    public int UserType;
    public String TermYearStr;
    public String Src_CliqueId;
    public String Src_MsgId;
    public String SchCode;
    public String GradeId;
    public String SchoolId;
    /**
     * setClassIds stores the caller's list by reference, so later changes to that list show up
     * here; the field stays null until it is set.
     */
    public List<String> ClassIds;

    public List<String> getClassIds() {
        return ClassIds;
    }

    public void setClassIds(List<String> classIds) {
        this.ClassIds = classIds;
    }

    public int getTermType() {
        return TermType;
    }

    public void setTermType(int TermType) {
        this.TermType = TermType;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String DeviceId) {
        this.DeviceId = DeviceId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public String getTermYearStr() {
        return TermYearStr;
    }

    public void setTermYearStr(String TermYearStr) {
        this.TermYearStr = TermYearStr;
    }

    public String getSrc_CliqueId() {
        return Src_CliqueId;
    }

    public void setSrc_CliqueId(String Src_CliqueId) {
        this.Src_CliqueId = Src_CliqueId;
    }

    public String getSrc_MsgId() {
        return Src_MsgId;
    }

    public void setSrc_MsgId(String Src_MsgId) {
        this.Src_MsgId = Src_MsgId;
    }

    public String getSchCode() {
        return SchCode;
    }

    public void setSchCode(String SchCode) {
        this.SchCode = SchCode;
    }

    public String getGradeId() {
        return GradeId;
    }

    public void setGradeId(String GradeId) {
        this.GradeId = GradeId;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }
}
