/*
 * Has the same two keys as TeacherRoot, JGTeacher and RoleTeacher, but each element is a
 * TeacherInfoByGroup that nests TeacherInfo records under a RoleId and a JGId. Either list is null
 * when never set.
 */
package com.albevik.base.entity;

import java.util.List;

public class TeacherRootByGroup {
    /**
     * JGTeacher : []
     */

    public List<TeacherInfoByGroup> JGTeacher;
    public List<TeacherInfoByGroup> RoleTeacher;

    public List<TeacherInfoByGroup> getJGTeacher() {
        return JGTeacher;
    }

    public void setJGTeacher(List<TeacherInfoByGroup> JGTeacher) {
        this.JGTeacher = JGTeacher;
    }

    public List<TeacherInfoByGroup> getRoleTeacher() {
        return RoleTeacher;
    }

    public void setRoleTeacher(List<TeacherInfoByGroup> RoleTeacher) {
        this.RoleTeacher = RoleTeacher;
    }
}
