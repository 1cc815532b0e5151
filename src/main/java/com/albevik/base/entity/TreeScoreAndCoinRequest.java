/*
 * Plain holder of query parameters: school, term, grade, a begin and end time, a count and a
 * student. Fields are reached through getters and setters. The only logic is in setSchoolId, which
 * keeps SSXX in step with SchoolId.
 */
package com.albevik.base.entity;

public class TreeScoreAndCoinRequest {
    private String SchoolCode;
    private int TermType;
    private String TermYear;
    private String TermId;
    private String GradeId;
    /**
     * Begin and end times are plain strings; this class checks neither their format nor their
     * order.
     */
    private String BeginTime;
    private String EndTime;
    private int Number;
    private String SSXX;
    private String StudentId;

    public String getBeginTime() {
        return BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getGradeId() {
        return GradeId;
    }

    public int getNumber() {
        return Number;
    }

    public String getSSXX() {
        return SSXX;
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

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setGradeId(String gradeId) {
        GradeId = gradeId;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    public void setSchoolCode(String schoolCode) {
        SchoolCode = schoolCode;
    }

    /**
     * Writes the same value to SchoolId and SSXX. A later setSSXX makes them differ, and a later
     * setSchoolId overwrites SSXX again.
     */
    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
        SSXX = schoolId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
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

    /**
     * Declared after the methods; this position changes nothing about how the getters and setters
     * reach it.
     */
    private String SchoolId;
}
