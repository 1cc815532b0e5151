/*
 * Holds two lists of TeacherInfo, JGTeacher and RoleTeacher, as public fields with accessors;
 * either is null when never set. Unlike TeacherRootByGroup, the elements are flat TeacherInfo
 * records.
 */
package com.albevik.base.entity;

import java.util.List;

/**
 * @Description:教师请求体
 */
public class TeacherRoot {

    /**
     * JGTeacher : []
     */

    public List<TeacherInfo> JGTeacher;
    public List<TeacherInfo> RoleTeacher;

    public List<TeacherInfo> getJGTeacher() {
        return JGTeacher;
    }

    public List<TeacherInfo> getRoleTeacher() {
        return RoleTeacher;
    }

    public void setJGTeacher(List<TeacherInfo> JGTeacher) {
        this.JGTeacher = JGTeacher;
    }

    public void setRoleTeacher(List<TeacherInfo> RoleTeacher) {
        this.RoleTeacher = RoleTeacher;
    }
}
