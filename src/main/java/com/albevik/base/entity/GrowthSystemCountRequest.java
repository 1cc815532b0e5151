package com.albevik.base.entity;

/**
 * Mutable holder for a school id, student id, term year and int term type. These are the same four
 * fields, with the same names and types, as in GrowthSystemCountEntity.
 */
public class GrowthSystemCountRequest {

    private String SchoolId;
    private String StudentId;
    private String TermYear;
    /**
     * This field is an int, so it reads 0 until setTermType is called.
     */
    private int TermType;

    public String getSchoolId() {
        return SchoolId;
    }

    public String getStudentId() {
        return StudentId;
    }

    public String getTermYear() {
        return TermYear;
    }

    public int getTermType() {
        return TermType;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setStudentId(String StudentId) {
        this.StudentId = StudentId;
    }

    public void setTermYear(String TermYear) {
        this.TermYear = TermYear;
    }

    public void setTermType(int TermType) {
        this.TermType = TermType;
    }
}
