/*
 * Groups the lists an evaluation message refers to so they can be handed on together. Each list is
 * null until its setter runs, and the setters keep the caller's list rather than copying it.
 */
package com.albevik.growthcompass4.message.bean;

import com.albevik.base.entity.ActiveCacheEntity;
import com.albevik.base.entity.GroupEntity;
import com.albevik.base.entity.SchoolCourseEntity;
import com.albevik.base.entity.StudentEntity;

import java.util.List;

/**
 * What an evaluation message names: its students, groups, courses and the school's activities.
 */
public class MessageEvaluateBean {

    /**
     * A null list and an empty one stay distinct here; nothing replaces an unset list with an
     * empty one.
     */
    private List<StudentEntity> students;
    private List<GroupEntity> groups;
    private List<SchoolCourseEntity> courses;
    private List<ActiveCacheEntity> actives;

    public List<StudentEntity> getStudents() {
        return students;
    }

    public void setStudents(List<StudentEntity> students) {
        this.students = students;
    }

    public List<GroupEntity> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupEntity> groups) {
        this.groups = groups;
    }

    public List<SchoolCourseEntity> getCourses() {
        return courses;
    }

    public void setCourses(List<SchoolCourseEntity> courses) {
        this.courses = courses;
    }

    public List<ActiveCacheEntity> getActives() {
        return actives;
    }

    public void setActives(List<ActiveCacheEntity> actives) {
        this.actives = actives;
    }
}
