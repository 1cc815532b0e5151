/*
 * Holds one result row: class, course and student ids, class and grade ranks, a score, names and a
 * code, plus a Details list of rows of the same type, so results can nest. objectFromData builds a
 * row from JSON with Gson. With no annotations, each JSON key must equal the capitalized field
 * name, such as "ClassRank" or "Details".
 */
package com.albevik.growthcompass2.exam.bean;

import com.google.gson.Gson;

import java.util.List;

public class ExamResultBean {

    private String ClassId;
    private String CourseId;
    private String StudentId;
    /**
     * The ranks and the score are kept as strings, so a caller must parse them before any numeric
     * use.
     */
    private String ClassRank;
    private String GradeRank;
    private String ScoreResult;
    private String StudentName;
    private String ClazzName;
    private String StudentCode;
    /**
     * Nested rows can carry their own Details, which Gson fills recursively. The list is null when
     * the key is absent.
     */
    private List<ExamResultBean> Details;

    /**
     * A null argument gives null, and malformed JSON makes Gson throw JsonSyntaxException.
     */
    public static ExamResultBean objectFromData(String str) {

        return new Gson().fromJson(str, ExamResultBean.class);
    }

    public String getClassId() {
        return ClassId;
    }

    public String getClassRank() {
        return ClassRank;
    }

    public String getClazzName() {
        return ClazzName;
    }

    public String getCourseId() {
        return CourseId;
    }

    public List<ExamResultBean> getDetails() {
        return Details;
    }

    public String getGradeRank() {
        return GradeRank;
    }

    public String getScoreResult() {
        return ScoreResult;
    }

    public String getStudentCode() {
        return StudentCode;
    }

    public String getStudentId() {
        return StudentId;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public void setClassRank(String classRank) {
        ClassRank = classRank;
    }

    public void setClazzName(String clazzName) {
        ClazzName = clazzName;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public void setDetails(List<ExamResultBean> details) {
        Details = details;
    }

    public void setGradeRank(String gradeRank) {
        GradeRank = gradeRank;
    }

    public void setScoreResult(String scoreResult) {
        ScoreResult = scoreResult;
    }

    public void setStudentCode(String studentCode) {
        StudentCode = studentCode;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }
}
