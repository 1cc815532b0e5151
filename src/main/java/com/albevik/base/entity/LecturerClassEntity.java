/*
 * Data model pairing a class id with a course id, parsed from JSON by Gson under the keys
 * "ClassId" and "CourseId".
 */
package com.albevik.base.entity;

import com.google.gson.Gson;

public class LecturerClassEntity {

    private String ClassId;

    private String CourseId;

    /**
     * Parses one JSON object with a fresh Gson instance.
     */
    public static LecturerClassEntity objectFromData(String str) {

        return new Gson().fromJson(str, LecturerClassEntity.class);
    }

    public String getClassId() {
        return ClassId;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
    }
}
