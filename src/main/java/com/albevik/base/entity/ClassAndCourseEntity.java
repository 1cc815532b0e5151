/*
 * Holds a user's class and course data for one term, together with a cache version. Gson uses the
 * field names themselves as JSON keys, so "TeacherClass" and "LecturerClass" are capitalised while
 * "userId", "termId" and "cacheVersion" are not. TeacherClass is a single string, and
 * LecturerClass is a list of LecturerClassEntity items. objectFromData parses a JSON string with a
 * default Gson.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;

import java.util.List;

public class ClassAndCourseEntity {
    private String userId;
    private String termId;
    private String TeacherClass;
    private List<LecturerClassEntity> LecturerClass;
    private String cacheVersion;

    /**
     * Stores the given list reference itself; later changes made through that list show up here.
     */
    public ClassAndCourseEntity(String userId, String termId, String teacherClass, List<LecturerClassEntity> lecturerClass,
                                String cacheVersion) {
        this.userId = userId;
        this.termId = termId;
        this.TeacherClass = teacherClass;
        this.LecturerClass = lecturerClass;
        this.cacheVersion = cacheVersion;
    }

    public ClassAndCourseEntity() {
    }

    /**
     * Returns null for null or empty input, and throws JsonSyntaxException for malformed JSON.
     */
    public static ClassAndCourseEntity objectFromData(String str) {

        return new Gson().fromJson(str, ClassAndCourseEntity.class);
    }

    public String getCacheVersion() {
        return cacheVersion;
    }

    public void setCacheVersion(String cacheVersion) {
        this.cacheVersion = cacheVersion;
    }

    /**
     * Returns the held list, not a copy; it may be null if the key was absent in the JSON.
     */
    public List<LecturerClassEntity> getLecturerClass() {
        return LecturerClass;
    }

    public void setLecturerClass(List<LecturerClassEntity> lecturerClass) {
        LecturerClass = lecturerClass;
    }

    public String getTeacherClass() {
        return TeacherClass;
    }

    public void setTeacherClass(String teacherClass) {
        TeacherClass = teacherClass;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
