package com.albevik.base.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity(nameInDb = "EXAM_RESULT")
public class ExamResultEntity {

    @SerializedName("Result")
    private String level;
    @SerializedName("CourseId")
    private String courseId;
    private String courseName;
    @SerializedName("Score")
    private double score;
    @SerializedName("ClassAvg")
    private double classAvg;
    @SerializedName("GradeAVG")
    private double gradeAVG;
    private String schoolId;
    private String termId;
    private String studentId;
    private String examId;
    //所有id的拼接key，需要时创建
    @Id
    private String id;

    public static ExamResultEntity objectFromData(String str) {

        return new Gson().fromJson(str, ExamResultEntity.class);
    }

    public double getClassAvg() {
        return this.classAvg;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public String getExamId() {
        return this.examId;
    }

    public double getGradeAVG() {
        return this.gradeAVG;
    }

    public String getId() {
        return id;
    }

    public String getLevel() {
        return this.level;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public double getScore() {
        return this.score;
    }

    public String getStudentId() {
        return this.studentId;
    }

    public String getTermId() {
        return this.termId;
    }

    public void initId() {
        id = examId + courseId + schoolId + termId + studentId;
    }

    public void setClassAvg(double classAvg) {
        this.classAvg = classAvg;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setGradeAVG(double gradeAVG) {
        this.gradeAVG = gradeAVG;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    @Generated(hash = 2131956656)
    public ExamResultEntity() {
    }

    @Generated(hash = 780289426)
    public ExamResultEntity(String level, String courseId, String courseName, double score,
                            double classAvg, double gradeAVG, String schoolId, String termId, String studentId, String examId,
                            String id) {
        this.level = level;
        this.courseId = courseId;
        this.courseName = courseName;
        this.score = score;
        this.classAvg = classAvg;
        this.gradeAVG = gradeAVG;
        this.schoolId = schoolId;
        this.termId = termId;
        this.studentId = studentId;
        this.examId = examId;
        this.id = id;
    }
}
