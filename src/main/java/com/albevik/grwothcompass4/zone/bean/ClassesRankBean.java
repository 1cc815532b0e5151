/*
 * Holds one ranking row read by Gson. Id, Name and JF come from those JSON keys, while gender and
 * photo carry no annotation and are set through their setters or from keys with the same names.
 */
package com.albevik.grwothcompass4.zone.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One row of a class ranking (class growth-tree score) or of a class's contribution list
 * (a student's points); name, gender and photo of a student are filled in from the roster.
 */
public class ClassesRankBean {

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    /**
     * This is a JSON number; when the key is absent the field stays 0.0.
     */
    @SerializedName("JF")
    private double jf;
    private int gender;
    /**
     * Stays null until a setter or a photo key fills it.
     */
    private String photo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getJf() {
        return jf;
    }

    public void setJf(double jf) {
        this.jf = jf;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
