/*
 * Bundles a school id, optional class and term ids, and a list of teacher role entries into one
 * request.
 */
package com.albevik.base.entity.request;

import com.albevik.base.entity.evaluate.TeacherRoleEntity;

import java.util.List;

public class TeacherRoleRequest {

    public String ClassId;

    public String SchoolId;

    public List<TeacherRoleEntity> TeacherRoleOrJGList;

    public String TermId;

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through this
     * request. ClassId and TermId stay null until set.
     */
    public TeacherRoleRequest(List<TeacherRoleEntity> roleEntities,String schoolId) {
        this.TeacherRoleOrJGList = roleEntities;
        SchoolId = schoolId;
    }

    public String getClassId() {
        return ClassId;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    /**
     * The accessors use the name TeacherRoleList while the field is TeacherRoleOrJGList, so
     * name-based bean tools see a property called teacherRoleList.
     */
    public List<TeacherRoleEntity> getTeacherRoleList() {
        return TeacherRoleOrJGList;
    }

    public String getTermId() {
        return TermId;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setTeacherRoleList(List<TeacherRoleEntity> teacherRoleList) {
        this.TeacherRoleOrJGList = teacherRoleList;
    }

    public void setTermId(String TermId) {
        this.TermId = TermId;
    }

    public TeacherRoleRequest() {
    }
}
