/*
 * Holds a student's photo, score, id and name, filled from JSON by Gson under the capitalized
 * field names.
 */
package com.albevik.growthcompass4.exchange.bean;

import com.google.gson.Gson;

public class ExchangeStudentBean {

    private String Photo;
    private double Score;
    private String StudentId;
    private String StudentName;




    /**
     * Uses a fresh Gson per call; a missing Score key leaves 0.0, and missing strings stay null.
     */
    public static ExchangeStudentBean objectFromData(String str) {

        return new Gson().fromJson(str, ExchangeStudentBean.class);
    }

    public String getPhoto() {
        return Photo;
    }

    public double getScore() {
        return Score;
    }

    public String getStudentId() {
        return StudentId;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    public void setStudentId(String StudentId) {
        this.StudentId = StudentId;
    }

    public void setStudentName(String StudentName) {
        this.StudentName = StudentName;
    }


}
