/*
 * Carries a teacher id, a school code and a school id as public strings with matching getters and
 * setters. Nothing is checked or derived, so any field may be null.
 */
package com.albevik.base.entity;

public class TeacherRoleRequest {

    public String TeacherId;
    public String SchoolCode;
    public String SchoolId;

    public String getTeacherId() {
        return TeacherId;
    }

    public void setTeacherId(String TeacherId) {
        this.TeacherId = TeacherId;
    }

    public String getSchoolCode() {
        return SchoolCode;
    }

    public void setSchoolCode(String SchoolCode) {
        this.SchoolCode = SchoolCode;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }
}
