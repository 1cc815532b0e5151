/*
 * Names one school and term and carries one int flag per preview section, matched by name to the
 * count groups of PreviewBean.
 */
package com.albevik.grwothcompass4.home.bean;

/**
 * 首页统计预览请求；Get* 为 1 时返回对应部分
 */
public class PreviewRequest {
    /**
     * Field names double as keys under field-based mapping, so renaming SchoolId or TermYear
     * changes what is sent.
     */
    private String SchoolId;
    private String SchoolCode;
    private String TermId;
    private String TermYear;
    /**
     * TermType is an int and reads 0 until set, while the string term fields stay null.
     */
    private int TermType;
    /**
     * The flags start at 0, so a fresh request has every section off. Setting GetEvaluation and
     * GetAward to 1 still leaves GetSport, GetRead, GetStudentSystem and GetClassSystem at 0.
     */
    private int GetEvaluation;
    private int GetAward;
    private int GetSport;
    private int GetRead;
    private int GetStudentSystem;
    private int GetClassSystem;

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

    public int getTermType() {
        return TermType;
    }

    public void setTermType(int termType) {
        this.TermType = termType;
    }

    /**
     * The accessor names repeat the Get prefix, which gives getGetEvaluation and setGetEvaluation.
     */
    public int getGetEvaluation() {
        return GetEvaluation;
    }

    public void setGetEvaluation(int getEvaluation) {
        this.GetEvaluation = getEvaluation;
    }

    public int getGetAward() {
        return GetAward;
    }

    public void setGetAward(int getAward) {
        this.GetAward = getAward;
    }

    public int getGetSport() {
        return GetSport;
    }

    public void setGetSport(int getSport) {
        this.GetSport = getSport;
    }

    public int getGetRead() {
        return GetRead;
    }

    public void setGetRead(int getRead) {
        this.GetRead = getRead;
    }

    public int getGetStudentSystem() {
        return GetStudentSystem;
    }

    public void setGetStudentSystem(int getStudentSystem) {
        this.GetStudentSystem = getStudentSystem;
    }

    public int getGetClassSystem() {
        return GetClassSystem;
    }

    public void setGetClassSystem(int getClassSystem) {
        this.GetClassSystem = getClassSystem;
    }
}
