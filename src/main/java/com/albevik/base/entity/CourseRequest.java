/*
 * Carries the parameters for fetching courses: school, user, class and term ids, plus
 * ClassScheduleType. That type is meant to hold COURSE_TEACHER (1) or COURSE_CLASSES (2). The
 * CourseType marker has no members and only source retention, so it does not enforce this, and the
 * setter accepts any int. The class holds only fields and accessors.
 */
package com.albevik.base.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description 科目接口
 */
public class CourseRequest {

    /**
     * 教师
     */
    public static final int COURSE_TEACHER = 1;
    /**
     * 班级
     */
    public static final int COURSE_CLASSES = 2;
    /**
     * 学校 Id
     */
    private String SchoolId;
    /**
     * User id for the request; it starts null until set.
     */
    private String UserId;
    /**
     * 班级 Id
     */
    private String ClassId;
    /**
     * Term id; it starts null until set.
     */
    private String TermId;
    /**
     * Starts at 0, which matches neither COURSE_TEACHER nor COURSE_CLASSES, until
     * setClassScheduleType is called.
     */
    private @CourseType
    int ClassScheduleType;

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getTermId() {
        return TermId;
    }

    public void setTermId(String termId) {
        TermId = termId;
    }

    public int getClassScheduleType() {
        return ClassScheduleType;
    }

    public void setClassScheduleType(int classScheduleType) {
        ClassScheduleType = classScheduleType;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }


    /**
     * Source-only marker with no members; it documents intent but does not restrict values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CourseType {
    }
}
