/*
 * Carries the parameters of a to-do request as a Serializable object whose fields map to JSON keys
 * through Gson annotations. objectFromData builds one from JSON, and the setters fill it field by
 * field. The copy constructor clones another request's student, class, grade, term and school
 * fields, so a variant can be changed without touching the original.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ToDoRequest implements Serializable {
    /**
     * Declared explicitly so Java serialization does not compute the id from the class shape; the
     * id stays the same after field changes unless it is edited here.
     */
    private static final long serialVersionUID = 3473546705949447593L;

    @SerializedName("StudentId")
    private String studentId;
    @SerializedName("ClassId")
    private String classId;
    /**
     * The JSON key is spelled GradeNubmer; renaming the Java field is harmless, but changing this
     * string changes the key.
     */
    @SerializedName("GradeNubmer")
    private int gradeNubmer;
    @SerializedName("GradeId")
    private String gradeId;
    @SerializedName("TermId")
    private String termId;
    @SerializedName("TermYear")
    private String termYear;
    @SerializedName("TermType")
    private int termType;
    @SerializedName("BeginTime")
    private String beginTime;
    @SerializedName("EndTime")
    private String endTime;
    @SerializedName("SchoolId")
    private String schoolId;
    @SerializedName("SchoolCode")
    private String schoolCode;
    /**
     * An int under the key GetAgendaData; Gson writes 0 when it was never set.
     */
    @SerializedName("GetAgendaData")
    private int getAgendaData;

    private String WeekEndTime;

    private int WeekNumber;

    public ToDoRequest() {
    }

    /**
     * Parses with a fresh Gson; keys missing from the JSON leave fields null or 0.
     */
    public static ToDoRequest objectFromData(String str) {

        return new Gson().fromJson(str, ToDoRequest.class);
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getClassId() {
        return classId;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getGetAgendaData() {
        return getAgendaData;
    }

    public String getGradeId() {
        return gradeId;
    }

    public int getGradeNubmer() {
        return gradeNubmer;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getTermId() {
        return termId;
    }

    public int getTermType() {
        return termType;
    }

    public String getTermYear() {
        return termYear;
    }

    public String getWeekEndTime() {
        return WeekEndTime;
    }

    public int getWeekNumber() {
        return WeekNumber;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGetAgendaData(int getAgendaData) {
        this.getAgendaData = getAgendaData;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeNubmer(int gradeNubmer) {
        this.gradeNubmer = gradeNubmer;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    public void setTermYear(String termYear) {
        this.termYear = termYear;
    }

    public void setWeekEndTime(String WeekEndTime) {
        this.WeekEndTime = WeekEndTime;
    }

    public void setWeekNumber(int WeekNumber) {
        this.WeekNumber = WeekNumber;
    }

    /**
     * Copies every annotated field from request but not WeekEndTime or WeekNumber, which start as
     * null and 0; request must not be null.
     */
    public ToDoRequest(ToDoRequest request) {
        studentId = request.studentId;
        classId = request.classId;
        gradeNubmer = request.gradeNubmer;
        gradeId = request.gradeId;
        termId = request.termId;
        termYear = request.termYear;
        termType = request.termType;
        beginTime = request.beginTime;
        endTime = request.endTime;
        schoolId = request.schoolId;
        schoolCode = request.schoolCode;
        getAgendaData = request.getAgendaData;
    }
}
