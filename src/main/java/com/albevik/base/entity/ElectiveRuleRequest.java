/*
 * Holds a school code, a school id and a grade id behind private fields with plain accessors.
 * Unlike the other request classes here, it does not extend BaseBean.
 */
package com.albevik.base.entity;

public class ElectiveRuleRequest {

    private String SchCode;
    private String SchoolId;
    private String GradeId;

    public String getSchCode() {
        return SchCode;
    }

    public void setSchCode(String SchCode) {
        this.SchCode = SchCode;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public String getGradeId() {
        return GradeId;
    }

    public void setGradeId(String GradeId) {
        this.GradeId = GradeId;
    }
}
