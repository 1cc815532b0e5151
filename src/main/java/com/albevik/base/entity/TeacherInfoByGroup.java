/*
 * Groups a list of TeacherInfo under a RoleId and a JGId, all as public fields with plain
 * accessors. TeacherRootByGroup holds lists of these.
 */
package com.albevik.base.entity;

import java.util.List;

public class TeacherInfoByGroup {
    /**
     * JGId : 99444f26-fb37-4468-a8a8-f7235f95a5b9
     */

    public String RoleId;
    public String JGId;
    public List<TeacherInfo> TeacherList;

    public String getRoleId() {
        return RoleId;
    }

    public void setRoleId(String roleId) {
        RoleId = roleId;
    }

    public String getJGId() {
        return JGId;
    }

    public void setJGId(String JGId) {
        this.JGId = JGId;
    }

    public List<TeacherInfo> getTeacherList() {
        return TeacherList;
    }

    public void setTeacherList(List<TeacherInfo> TeacherList) {
        this.TeacherList = TeacherList;
    }
}
