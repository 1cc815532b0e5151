/*
 * Adds a student id, reachable both as a public field and through accessors, to the fields
 * inherited from BaseBean.
 */
package com.albevik.growthcompass4.exchange.bean;

import com.albevik.base.entity.BaseBean;

public class StudentInfoRequest extends BaseBean {
    //学生ID
    public String StudentId;

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }
}
