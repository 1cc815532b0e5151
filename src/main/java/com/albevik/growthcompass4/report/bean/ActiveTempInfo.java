/*
 * Holds an ActiveEntity together with a list of SchoolCourseEntity objects as a plain pair, with
 * no logic beyond getters and setters.
 */
package com.albevik.growthcompass4.report.bean;

import com.albevik.base.entity.SchoolCourseEntity;
import com.albevik.base.entity.evaluate.ActiveEntity;

import java.util.List;

public class ActiveTempInfo {
    private ActiveEntity activeEntity;

    private List<SchoolCourseEntity> courses;

    public ActiveEntity getActiveEntity() {
        return activeEntity;
    }

    public List<SchoolCourseEntity> getCourses() {
        return courses;
    }

    public void setActiveEntity(ActiveEntity activeEntity) {
        this.activeEntity = activeEntity;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getCourses.
     */
    public void setCourses(List<SchoolCourseEntity> courses) {
        this.courses = courses;
    }
}
