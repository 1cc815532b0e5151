/*
 * Collects seven values on top of whatever BaseBean supplies: class, course, school, teacher, term
 * and curricula ids plus an int ActivityType. Every field is public, so it can be assigned
 * directly or through its setter, and anything not set stays null or 0.
 */
package com.albevik.growthcompass4.elective.bean;

import com.albevik.base.entity.BaseBean;

public class FirstIndexRequest extends BaseBean {

    public String ClassId;
    public String CourseId;
    public String SchoolId;
    public String TeacherId;
    public String termId;
    public String curriculaId;
    public int ActivityType;

    public int getActivityType() {
        return ActivityType;
    }

    public String getClassId() {
        return ClassId;
    }

    public String getCourseId() {
        return CourseId;
    }

    /**
     * getCourserId and setCourserId are a second name for CourseId. Both pairs read and write the
     * same field, so a value set through one is returned by the other, and the last write wins.
     */
    public String getCourserId() {
        return CourseId;
    }

    public String getCurriculaId() {
        return curriculaId;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getTeacherId() {
        return TeacherId;
    }

    public String getTermId() {
        return termId;
    }

    public void setActivityType(int activityType) {
        ActivityType = activityType;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
    }

    public void setCourserId(String CourserId) {
        this.CourseId = CourserId;
    }

    public void setCurriculaId(String curriculaId) {
        this.curriculaId = curriculaId;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setTeacherId(String TeacherId) {
        this.TeacherId = TeacherId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }
}
