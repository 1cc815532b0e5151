/*
 * Plain holder for the school, term, student and dimension identifiers used to request a report's
 * radar-chart data.
 */
package com.albevik.growthcompass4.quarerix.bean;

/**
 * @describe 请求报告雷达图信息
 */

public class ReportChartRequest {

    /**
     * The fields are public and also wrapped by getters and setters, so both routes read and write
     * the same value; no field is checked for null.
     */
    public String SchoolId;
    public String TermId;
    public String StudentId;
    public String DimensionalityId;

    public String getDimensionalityId() {
        return DimensionalityId;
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

    public void setDimensionalityId(String dimensionalityId) {
        DimensionalityId = dimensionalityId;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public void setTermId(String termId) {
        TermId = termId;
    }
}
