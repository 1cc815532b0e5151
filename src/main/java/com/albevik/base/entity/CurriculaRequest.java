/*
 * Carries a school id and a term-year string; both fields are public, so the accessors add no
 * checks over direct access.
 */
package com.albevik.base.entity;

public class CurriculaRequest {

    public String SchoolId;
    public String TermYearStr;

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public String getTermYearStr() {
        return TermYearStr;
    }

    public void setTermYearStr(String TermYearStr) {
        this.TermYearStr = TermYearStr;
    }

}
