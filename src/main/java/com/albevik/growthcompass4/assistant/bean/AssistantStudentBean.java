/*
 * Gson fills this read-only bean from the reply that lists a teacher's assistants. With no
 * setters, values come only from parsing.
 */
package com.albevik.growthcompass4.assistant.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A student appointed as assistant; Id is the appointment record id used for deletion.
 */
public class AssistantStudentBean {
    /**
     * This is a different value from studentId: one student can be known by both, and only this
     * one identifies the appointment.
     */
    @SerializedName("Id")
    private String id;
    @SerializedName("StudentId")
    private String studentId;
    @SerializedName("StudentName")
    private String studentName;
    @SerializedName("ZP")
    private String zp;
    /**
     * The XBM key is read into an int, so a missing key leaves gender at 0.
     */
    @SerializedName("XBM")
    private int gender;

    public String getId() {
        return id;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getZp() {
        return zp;
    }

    public int getGender() {
        return gender;
    }
}
