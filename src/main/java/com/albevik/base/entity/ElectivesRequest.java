/*
 * Holds eight public string fields for term, teacher, school, class, grade and student, on
 * BaseBean, with plain accessors. No setter derives any other field. Unlike
 * ElectiveRequest.setClassId, setClassId here never fills GradeId, so the grade must be set
 * explicitly.
 */
package com.albevik.base.entity;

public class ElectivesRequest extends BaseBean {

    public String TermYearStr;
    public String TeacherId;
    public String SchoolId;
    public String ClassId;
    public String GradeId;
    public String SchCode;
    public String StudentId;
    public String StudentCode;

    public String getClassId() {
        return ClassId;
    }

    public String getGradeId() {
        return GradeId;
    }

    public String getSchCode() {
        return SchCode;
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

    public String getTeacherId() {
        return TeacherId;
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

    public void setSchCode(String schCode) {
        SchCode = schCode;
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

    public void setTeacherId(String teacherId) {
        TeacherId = teacherId;
    }

    public void setTermYearStr(String termYearStr) {
        TermYearStr = termYearStr;
    }
}
