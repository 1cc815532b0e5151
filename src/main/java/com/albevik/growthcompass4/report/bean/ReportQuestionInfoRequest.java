/*
 * Groups four query values, CourseId, GLId, TermType and TermYear, as public fields with matching
 * accessors. Without SerializedName annotations, any reflection-based JSON mapping uses these
 * exact names as keys.
 */
package com.albevik.growthcompass4.report.bean;

public class ReportQuestionInfoRequest {

    public String CourseId;
    public String GLId;
    /**
     * An int, so an unset TermType is 0.
     */
    public int TermType;
    public String TermYear;

    public String getCourseId() {
        return CourseId;
    }

    public String getGLId() {
        return GLId;
    }

    public int getTermType() {
        return TermType;
    }

    public String getTermYear() {
        return TermYear;
    }

    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
    }

    public void setGLId(String GLId) {
        this.GLId = GLId;
    }

    public void setTermType(int TermType) {
        this.TermType = TermType;
    }

    public void setTermYear(String TermYear) {
        this.TermYear = TermYear;
    }
}
