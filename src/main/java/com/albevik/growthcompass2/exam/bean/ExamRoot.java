/*
 * Groups a list of SchoolCourseEntity courses with a list of ExamListBean exams in one holder.
 * Each list is null until it is set or filled.
 */
package com.albevik.growthcompass2.exam.bean;

import com.albevik.base.entity.SchoolCourseEntity;

import java.util.List;

public class ExamRoot {
    public List<SchoolCourseEntity> courseList;
    public List<ExamListBean> examList;

    public List<SchoolCourseEntity> getCourseList() {
        return courseList;
    }

    public List<ExamListBean> getExamList() {
        return examList;
    }

    public void setCourseList(List<SchoolCourseEntity> courseList) {
        this.courseList = courseList;
    }

    public void setExamList(List<ExamListBean> examList) {
        this.examList = examList;
    }
}
