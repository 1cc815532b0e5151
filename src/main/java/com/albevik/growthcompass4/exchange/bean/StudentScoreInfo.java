/*
 * Holds one student's score entry as Gson maps it from JSON. Three fields take differently named
 * keys through SerializedName, while the rest use their own field names, some capitalized and some
 * not. The accessors do no conversion, so callers see the Java names no matter which keys the JSON
 * used.
 */
package com.albevik.growthcompass4.exchange.bean;

import com.google.gson.annotations.SerializedName;

public class StudentScoreInfo {

    /**
     * The JSON key BJId fills ClassId; in the same way, JF fills Score and XSId fills StudentId.
     */
    @SerializedName("BJId")
    private String ClassId;
    private String ClazzName;
    private int gender;
    private String photo;
    @SerializedName("JF")
    private double Score;
    @SerializedName("XSId")
    private String StudentId;
    /**
     * Gson matches gender, photo and studentName by these exact lowercase names, while ClazzName
     * needs the capitalized key; a key with different case is ignored and leaves the default.
     */
    private String studentName;

    public String getClassId() {
        return ClassId;
    }

    public String getClazzName() {
        return ClazzName;
    }

    public int getGender() {
        return gender;
    }

    public String getPhoto() {
        return photo;
    }

    public double getScore() {
        return Score;
    }

    public String getStudentId() {
        return StudentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public void setClazzName(String clazzName) {
        ClazzName = clazzName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    public void setStudentId(String StudentId) {
        this.StudentId = StudentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

}
