/*
 * Holds a teacher's relations as lists: ClassTeacher ids, JGIds entries that pair an id with a
 * ZBLB-style ZZLB code, PJHDIds and RoleIds. Three query methods test these lists, and each
 * returns false when its list is null.
 */
package com.albevik.base.entity;

import java.util.List;

/**
 * @Description:教师角色
 */
public class TeacherRole {


    /**
     * ClassTeacher : ["5c01693f-7631-41b3-8e9c-aed27d318008"]
     * JGIds : [{"JGId":"4c21dfb3-9da5-4785-bd4d-a5b3af003626","ZZLB":1},{"JGId":"52050bab-92bd-4fb0-9c29-e6819afed33c","ZZLB":0},{"JGId":"c96979a0-8e6e-44c1-bbc3-998c08fa7218","ZZLB":0},{"JGId":"4c21dfb3-9da5-4785-bd4d-a5b3af003626","ZZLB":0},{"JGId":"4b00bf5c-7b4b-45b0-8061-25271b0b0fa4","ZZLB":0},{"JGId":"21e46b93-d254-4c50-9486-d77580972ce9","ZZLB":0},{"JGId":"56b01584-6b28-4fe6-a720-721a70b7279e","ZZLB":1},{"JGId":"932bffdb-cba2-4640-9a7c-59bccd9b3d6d","ZZLB":1},{"JGId":"9ad26fca-b83a-4e4f-bbf8-f9bc2e829494","ZZLB":1}]
     * PJHDIds : []
     * RoleIds : ["3c13b944-3220-4623-9425-d7debd8a6f98","56b01584-6b28-4fe6-a720-721a70b7279e","6722742c-92ab-4a5a-a78d-ab87801814c0","9a392775-2bb6-41b7-9a57-4ab833ec6d34"]
     */

    public List<String> ClassTeacher;
    public List<RoleOrg> JGIds;
    public List<String> PJHDIds;
    public List<String> RoleIds;

    public List<String> getClassTeacher() {
        return ClassTeacher;
    }

    public List<RoleOrg> getJGIds() {
        return JGIds;
    }

    public List<String> getPJHDIds() {
        return PJHDIds;
    }

    public List<String> getRoleIds() {
        return RoleIds;
    }

    public void setClassTeacher(List<String> ClassTeacher) {
        this.ClassTeacher = ClassTeacher;
    }

    public void setJGIds(List<RoleOrg> JGIds) {
        this.JGIds = JGIds;
    }

    public void setPJHDIds(List<String> PJHDIds) {
        this.PJHDIds = PJHDIds;
    }

    public void setRoleIds(List<String> RoleIds) {
        this.RoleIds = RoleIds;
    }

    /**
     * 判断是否关联以指定组织id开头的组织
     *
     * @param orgId
     * @param roleType
     * @param gradeLevel 为4时按角色类型和ZZLB进一步筛选
     * @return
     */
    public boolean isRelatedOrg(String orgId, int roleType, int gradeLevel) {
        if (JGIds == null) {
            return false;
        }
        // Entries are checked in list order, and the first one that qualifies returns true. A null
        // orgId makes startsWith throw NullPointerException.
        for (RoleOrg roleOrg : JGIds) {
            if (roleOrg.getJGId().startsWith(orgId)) {
                // With gradeLevel 4, a prefix match counts only when roleType is 2, or when
                // roleType is 1 and the entry's ZZLB is 1; otherwise the loop moves to the next
                // entry. Take entries {A1, ZZLB 0} and {A2, ZZLB 1} with orgId A: roleType 1
                // returns true at A2, roleType 3 returns false, and any other gradeLevel returns
                // true at A1.
                if (gradeLevel == 4) {
                    if (roleType == 2) {
                        return true;
                    } else if (roleType != 1 || roleOrg.getZZLB() != 1) {
                        continue;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否拥有指定角色
     *
     * @param roleId
     * @return
     */
    public boolean isRelatedRoles(String roleId) {
        if (RoleIds == null) {
            return false;
        }
        // Uses List.contains, so the match is exact by equals.
        return RoleIds.contains(roleId);
    }

    /**
     * 判断是否为指定班级的班主任
     *
     * @param classId
     * @return
     */
    public boolean isRelatedClass(String classId) {
        if (ClassTeacher == null) {
            return false;
        }
        // Same exact-match rule as isRelatedRoles, applied to ClassTeacher.
        return ClassTeacher.contains(classId);
    }

}
