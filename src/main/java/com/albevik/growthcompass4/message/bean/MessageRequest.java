/*
 * Collects identifiers and term data as mutable fields on a subclass of BaseBean, filled one by
 * one through setters. There is no parsing or validation, so every value the receiver needs must
 * be set before the object is used.
 */
package com.albevik.growthcompass4.message.bean;

import com.albevik.base.entity.BaseBean;

public class MessageRequest extends BaseBean {

    private String ClassId;
    private String DeviceId;
    private String GLId;
    private String HDId;
    private String Id;
    private String SchCode;
    private String SchoolId;
    private String TeacherId;
    private String TermEndTime;
    private String TermId;
    /**
     * TermType is the only primitive field: left unset it reads as 0, while unset strings stay
     * null.
     */
    private int TermType;
    private String TermYearStr;

    public String getClassId() {
        return ClassId;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getGLId() {
        return GLId;
    }

    public String getHDId() {
        return HDId;
    }

    public String getId() {
        return Id;
    }

    public String getSchCode() {
        return SchCode;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getTeacherId() {
        return TeacherId;
    }

    public String getTermEndTime() {
        return TermEndTime;
    }

    public String getTermId() {
        return TermId;
    }

    public int getTermType() {
        return TermType;
    }

    public String getTermYearStr() {
        return TermYearStr;
    }

    /**
     * Each setter stores its argument as given, with no trimming or null check, so null passes
     * straight through to the field.
     */
    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public void setDeviceId(String DeviceId) {
        this.DeviceId = DeviceId;
    }

    public void setGLId(String GLId) {
        this.GLId = GLId;
    }

    public void setHDId(String HDId) {
        this.HDId = HDId;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setSchCode(String SchCode) {
        this.SchCode = SchCode;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setTeacherId(String TeacherId) {
        this.TeacherId = TeacherId;
    }

    public void setTermEndTime(String TermEndTime) {
        this.TermEndTime = TermEndTime;
    }

    public void setTermId(String TermId) {
        this.TermId = TermId;
    }

    public void setTermType(int TermType) {
        this.TermType = TermType;
    }

    public void setTermYearStr(String TermYearStr) {
        this.TermYearStr = TermYearStr;
    }
}
