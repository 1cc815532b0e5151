/*
 * Plain mutable holder for eight values: school, class, student and term identifiers, ExaId, a
 * term year and an int term type. Each setter stores exactly what it is given, with no checks, and
 * each getter returns it unchanged.
 */
package com.albevik.base.entity;

public class ExamResultRequest extends BaseBean {

    private String ClassId;
    private String ExaId;
    private String SchoolCode;
    private String SchoolId;
    private String StudentId;
    private String TermId;
    /**
     * This field is a primitive int, so a request whose setTermType was never called reports 0.
     * The String fields stay null instead.
     */
    private int TermType;
    private String TermYear;

    public String getClassId() {
        return ClassId;
    }

    public String getExaId() {
        return ExaId;
    }

    public String getSchoolCode() {
        return SchoolCode;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getStudentId() {
        return StudentId;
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

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public void setExaId(String ExaId) {
        this.ExaId = ExaId;
    }

    public void setSchoolCode(String SchoolCode) {
        this.SchoolCode = SchoolCode;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setStudentId(String StudentId) {
        this.StudentId = StudentId;
    }

    public void setTermId(String TermId) {
        this.TermId = TermId;
    }

    public void setTermType(int TermType) {
        this.TermType = TermType;
    }

    public void setTermYear(String TermYear) {
        this.TermYear = TermYear;
    }
}
