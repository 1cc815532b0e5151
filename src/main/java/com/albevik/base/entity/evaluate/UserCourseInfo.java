/*
 * Holds one course id, exposed both as a public field and through accessors.
 */
package com.albevik.base.entity.evaluate;

public class UserCourseInfo {

    public String CourseId;

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }
}
