/*
 * Holds request parameters in thirteen private fields, each with a getter and setter. PJFS is the
 * one field reached through accessors that do not carry its name: getActiveType and setActiveType.
 */
package com.albevik.growthcompass4.evaluate.bean;

public class StageRecordRequest {

    private String BPJDXId;
    private String CourseId;
    private String EvaltionId;
    private int EvalutionFormat;
    /**
     * No getPJFS or setPJFS exists, so reads and writes go through getActiveType and
     * setActiveType. For example, setActiveType(2) stores 2 in PJFS, and getActiveType() then
     * returns 2. A mapping by field name sees PJFS, while one by accessor name sees activeType.
     */
    private int PJFS;
    /**
     * PJRUserType, EvalutionFormat, PJFS and TermType are ints defaulting to 0; the String fields
     * default to null.
     */
    private int PJRUserType;
    /**
     * SchoolCode and SchoolId are separate fields; setting one leaves the other unchanged.
     */
    private String SchoolCode;
    private String SchoolId;
    private String StageId;
    private String TermId;
    private int TermType;
    private String TermYear;
    private String UserId;

    public int getActiveType() {
        return PJFS;
    }

    public String getBPJDXId() {
        return BPJDXId;
    }

    public String getCourseId() {
        return CourseId;
    }

    public String getEvaltionId() {
        return EvaltionId;
    }

    public int getEvalutionFormat() {
        return EvalutionFormat;
    }

    public int getPJRUserType() {
        return PJRUserType;
    }

    public String getSchoolCode() {
        return SchoolCode;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getStageId() {
        return StageId;
    }

    public String getTermId() {
        return TermId;
    }

    public int getTermType() {
        return TermType;
    }

    public String getTermYear() {
        return TermYear;
    }

    public String getUserId() {
        return UserId;
    }

    /**
     * Writes PJFS, the field getActiveType reads. The parameter name differs from the field, so no
     * "this." is needed.
     */
    public void setActiveType(int activeType) {
        PJFS = activeType;
    }

    public void setBPJDXId(String BPJDXId) {
        this.BPJDXId = BPJDXId;
    }

    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
    }

    public void setEvaltionId(String EvaltionId) {
        this.EvaltionId = EvaltionId;
    }

    public void setEvalutionFormat(int EvalutionFormat) {
        this.EvalutionFormat = EvalutionFormat;
    }

    public void setPJRUserType(int PJRUserType) {
        this.PJRUserType = PJRUserType;
    }

    public void setSchoolCode(String SchoolCode) {
        this.SchoolCode = SchoolCode;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setStageId(String StageId) {
        this.StageId = StageId;
    }

    public void setTermId(String TermId) {
        this.TermId = TermId;
    }

    public void setTermType(int TermType) {
        this.TermType = TermType;
    }

    public void setTermYear(String TermYear) {
        this.TermYear = TermYear;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
}
