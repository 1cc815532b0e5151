/*
 * Carries the filters for the home statistics, rank and report calls, so one object serves several
 * requests and each request fills only the fields it needs. No field has @SerializedName, so under
 * field-based JSON mapping each key is the field's exact spelling, PeroidType and XQId included,
 * even where an accessor spells it another way.
 */
package com.albevik.grwothcompass4.home.bean;

import com.albevik.base.entity.PagerInfo;

/**
 * 首页统计、排行、报告接口的通用请求
 */
public class HomeRequest {
    /**
     * SchoolId, SchoolCode and SchCode are separate fields with separate keys, and setting one
     * leaves the others unset.
     */
    private String SchoolId;
    private String SchoolCode;
    private String SchCode;
    private String TermId;
    private String TermYear;
    private String TermYearStr;
    /**
     * The int filters TermType, PeroidType, WeekNo and GrowthStarsMemberType start at 0 and cannot
     * be null, so an unset one reads the same as an explicit 0.
     */
    private int TermType;
    private int PeroidType;
    private String GradeId;
    private String ClassId;
    private String TeacherId;
    private int WeekNo;
    private String OrgId;
    /**
     * GrowthId and WeekSetId are strings, so unlike the int filters they stay null when unset.
     */
    private String GrowthId;
    private int GrowthStarsMemberType;
    private String WeekSetId;
    /**
     * The dates are plain strings, and no format is checked or converted here.
     */
    private String StartDate;
    private String EndDate;
    /**
     * The accessors spell it XqId, but field-based mapping uses the field name XQId as the key.
     */
    private String XQId;
    /**
     * The field shares its type's name: Java reads PagerInfo as the class in type positions and as
     * this field in expressions, so the accessor signatures still compile.
     */
    private PagerInfo PagerInfo;

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        this.SchoolId = schoolId;
    }

    public String getSchoolCode() {
        return SchoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.SchoolCode = schoolCode;
    }

    public String getSchCode() {
        return SchCode;
    }

    public void setSchCode(String schCode) {
        this.SchCode = schCode;
    }

    public String getTermId() {
        return TermId;
    }

    public void setTermId(String termId) {
        this.TermId = termId;
    }

    public String getTermYear() {
        return TermYear;
    }

    public void setTermYear(String termYear) {
        this.TermYear = termYear;
    }

    public String getTermYearStr() {
        return TermYearStr;
    }

    public void setTermYearStr(String termYearStr) {
        this.TermYearStr = termYearStr;
    }

    public int getTermType() {
        return TermType;
    }

    public void setTermType(int termType) {
        this.TermType = termType;
    }

    public int getPeroidType() {
        return PeroidType;
    }

    public void setPeroidType(int peroidType) {
        this.PeroidType = peroidType;
    }

    public String getGradeId() {
        return GradeId;
    }

    public void setGradeId(String gradeId) {
        this.GradeId = gradeId;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        this.ClassId = classId;
    }

    public String getTeacherId() {
        return TeacherId;
    }

    public void setTeacherId(String teacherId) {
        this.TeacherId = teacherId;
    }

    public int getWeekNo() {
        return WeekNo;
    }

    public void setWeekNo(int weekNo) {
        this.WeekNo = weekNo;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        this.OrgId = orgId;
    }

    public String getGrowthId() {
        return GrowthId;
    }

    public void setGrowthId(String growthId) {
        this.GrowthId = growthId;
    }

    public int getGrowthStarsMemberType() {
        return GrowthStarsMemberType;
    }

    public void setGrowthStarsMemberType(int growthStarsMemberType) {
        this.GrowthStarsMemberType = growthStarsMemberType;
    }

    public String getWeekSetId() {
        return WeekSetId;
    }

    public void setWeekSetId(String weekSetId) {
        this.WeekSetId = weekSetId;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        this.StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        this.EndDate = endDate;
    }

    public String getXqId() {
        return XQId;
    }

    public void setXqId(String xqId) {
        this.XQId = xqId;
    }

    public PagerInfo getPagerInfo() {
        return PagerInfo;
    }

    public void setPagerInfo(PagerInfo pagerInfo) {
        this.PagerInfo = pagerInfo;
    }
}
