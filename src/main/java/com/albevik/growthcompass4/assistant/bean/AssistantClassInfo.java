/*
 * Holds one class that assistants can be filtered by, together with that class's timetable
 * courses. toString returns the class name, so any widget that renders items through toString
 * shows that name.
 */
package com.albevik.growthcompass4.assistant.bean;

import com.albevik.base.entity.CourseTableInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A class to filter assistants by, with its courses from the timetable; shown in the drop menu by
 * its name.
 */
public class AssistantClassInfo {
    private String classId;
    private String clazzName;
    /**
     * Starts as an empty list, so getCourseList is non-null unless setCourseList is given null.
     */
    private List<CourseTableInfo> courseList = new ArrayList<>();

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClazzName() {
        return clazzName;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

    public List<CourseTableInfo> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseTableInfo> courseList) {
        this.courseList = courseList;
    }

    @Override
    public String toString() {
        return clazzName;
    }
}
