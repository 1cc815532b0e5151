/*
 * Request body of three string identifiers whose @SerializedName annotations make Gson write and
 * read them under the keys SSXX, XSId and SSXQ instead of the Java field names; the fields are
 * public and also have accessors.
 */
package com.albevik.grwothcompass4.zone.bean;

import com.google.gson.annotations.SerializedName;

public class SpaceRequest {
    @SerializedName("SSXX")
    public String schoolId;
    @SerializedName("XSId")
    public String studentId;
    @SerializedName("SSXQ")
    public String termId;

    public String getSchoolId() {
        return schoolId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getTermId() {
        return termId;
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
}
