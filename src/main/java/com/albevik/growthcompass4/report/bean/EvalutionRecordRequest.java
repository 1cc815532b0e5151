/*
 * Carries the query parameters for fetching evaluation records and extends BaseBean. Most fields
 * are public and also have getter and setter pairs, so callers can use either the field or the
 * accessors. HDLX is private and can only be reached through getHDLX and setHDLX, while PeroidType
 * has no accessors and is set through the field. Nothing here checks values, so unset strings stay
 * null and unset ints stay 0.
 */
package com.albevik.growthcompass4.report.bean;

import com.albevik.base.entity.BaseBean;

public class EvalutionRecordRequest extends BaseBean {

    public String OrgId;
    public int TermType;
    public String TermId;
    public String TermYear;
    public int GetDataType;
    public String UserId;
    public String StageId;
    public int DataId;
    public String SchoolCode;
    public String CourseId;
    /**
     * The field is spelled EvaltionId, while EvalutionFormat below uses a different spelling. Each
     * pair of accessors follows its own field's spelling, so a search for one spelling will not
     * find the other.
     */
    public String EvaltionId;
    public String SchoolId;
    public String EObjects;
    public int EvalutionFormat;
    /**
     * No getter or setter exists for this field, so it can only be read and written by direct
     * field access.
     */
    public int PeroidType;

    /**
     * Unlike the other fields this one is private, so code outside the class must use the accessor
     * pair below.
     */
    private int HDLX;


    public String getCourseId() {
        return CourseId;
    }

    public int getDataId() {
        return DataId;
    }

    public String getEObjects() {
        return EObjects;
    }

    public String getEvaltionId() {
        return EvaltionId;
    }

    public int getEvalutionFormat() {
        return EvalutionFormat;
    }

    public int getGetDataType() {
        return GetDataType;
    }

    public int getHDLX() {
        return HDLX;
    }

    public String getOrgId() {
        return OrgId;
    }

    public String getSchoolCode() {
        return SchoolCode;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getStageId() {
        return StageId;
    }

    public String getTermId() {
        return TermId;
    }

    public int getTermType() {
        return TermType;
    }

    public String getTermYear() {
        return TermYear;
    }

    public String getUserId() {
        return UserId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public void setDataId(int dataId) {
        DataId = dataId;
    }

    public void setEObjects(String EObjects) {
        this.EObjects = EObjects;
    }

    public void setEvaltionId(String evaltionId) {
        EvaltionId = evaltionId;
    }

    public void setEvalutionFormat(int evalutionFormat) {
        EvalutionFormat = evalutionFormat;
    }

    public void setGetDataType(int getDataType) {
        GetDataType = getDataType;
    }

    public void setHDLX(int HDLX) {
        this.HDLX = HDLX;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public void setSchoolCode(String schoolCode) {
        SchoolCode = schoolCode;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setStageId(String stageId) {
        StageId = stageId;
    }

    public void setTermId(String termId) {
        TermId = termId;
    }

    public void setTermType(int termType) {
        TermType = termType;
    }

    public void setTermYear(String termYear) {
        TermYear = termYear;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
