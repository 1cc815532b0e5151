/*
 * Carries the identifiers that select one student's elective data: school, term, school area,
 * grade, class, student and student code, plus a term-year label. It has no logic. Whoever builds
 * it fills the fields it needs, and the rest stay null.
 */
package com.albevik.growthcompass4.quarerix.bean;

/**
 * Each field is public and also has a getter and setter, so code may read or write it either way.
 * No setter checks, trims or defaults its value.
 */
public class GrowthElectiveRequest {
    public String SchoolId;// 学校Id
    public String TermId;// 学期Id
    public String SchoolAreaId;// 学校区id
    public String GradeId;// 年级Id
    public String ClassId;// 班级Id
    public String StudentId; // 学生id
    public String StudentCode; // 学号code
    public String TermYearStr;//学年 2019-2020


    public String getClassId() {
        return ClassId;
    }

    public String getGradeId() {
        return GradeId;
    }

    public String getSchoolAreaId() {
        return SchoolAreaId;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getStudentCode() {
        return StudentCode;
    }

    public String getStudentId() {
        return StudentId;
    }

    public String getTermId() {
        return TermId;
    }

    public String getTermYearStr() {
        return TermYearStr;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public void setGradeId(String gradeId) {
        GradeId = gradeId;
    }

    public void setSchoolAreaId(String schoolAreaId) {
        SchoolAreaId = schoolAreaId;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setStudentCode(String studentCode) {
        StudentCode = studentCode;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public void setTermId(String termId) {
        TermId = termId;
    }

    public void setTermYearStr(String termYearStr) {
        TermYearStr = termYearStr;
    }
}
