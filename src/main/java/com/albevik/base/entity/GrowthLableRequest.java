/*
 * Carries a school code, school id, student id, term id, term type and term year. Gson annotations
 * fix the JSON key each value uses.
 */
package com.albevik.base.entity;

import com.google.gson.annotations.SerializedName;

public class GrowthLableRequest {

    /**
     * The annotation strings, not the Java names, set the wire keys. Renaming a field is harmless
     * to the JSON, but editing a key string changes what is written or expected.
     */
    @SerializedName("XXBM")
    public String schoolCode;
    @SerializedName("SSXX")
    public String schoolId;
    @SerializedName("XSId")
    public String studentId;
    @SerializedName("SSXQ")
    public String termId;
    /**
     * termType and termYear are private while the other four fields are public, so only these two
     * must go through accessors. termType reads 0 until it is set.
     */
    @SerializedName("XQLX")
    private int termType;
    @SerializedName("XQXN")
    private String termYear;

    public String getSchoolCode() {
        return schoolCode;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getTermId() {
        return termId;
    }

    public int getTermType() {
        return termType;
    }

    public String getTermYear() {
        return termYear;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    public void setTermYear(String termYear) {
        this.termYear = termYear;
    }
}
