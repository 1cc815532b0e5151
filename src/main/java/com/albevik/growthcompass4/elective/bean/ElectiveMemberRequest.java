/*
 * Carries ten request parameters covering school, term, join type, course, teacher and class.
 * Every field is public and also has a getter and setter, and the class extends nothing.
 */
package com.albevik.growthcompass4.elective.bean;

public class ElectiveMemberRequest {
    public String SchoolId;
    public String TermId;
    /**
     * TermType and JoinType default to 0 until set, so an unset value cannot be told from an
     * explicit 0.
     */
    public int TermType;
    public String TermYearStr;
    public int JoinType;
    public String CurriculaId;
    public String TeacherId;
    /**
     * SchoolCode and SchCode are separate fields. Setting one leaves the other unchanged and null
     * unless it is set on its own.
     */
    public String SchoolCode;
    public String ClassId;
    public String SchCode;

    public String getClassId() {
        return ClassId;
    }

    public String getCurriculaId() {
        return CurriculaId;
    }

    public int getJoinType() {
        return JoinType;
    }

    public String getSchCode() {
        return SchCode;
    }

    public String getSchoolCode() {
        return SchoolCode;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getTeacherId() {
        return TeacherId;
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

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public void setCurriculaId(String CurriculaId) {
        this.CurriculaId = CurriculaId;
    }

    public void setJoinType(int JoinType) {
        this.JoinType = JoinType;
    }

    public void setSchCode(String SchCode) {
        this.SchCode = SchCode;
    }

    /**
     * Changes only SchoolCode. SchCode keeps whatever value it had.
     */
    public void setSchoolCode(String SchoolCode) {
        this.SchoolCode = SchoolCode;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setTeacherId(String TeacherId) {
        this.TeacherId = TeacherId;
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
