/*
 * Gson writes these setter-filled fields under their capitalised keys to ask for the classes
 * taking part in an elective course. There are no getters, so the object is only built and sent.
 */
package com.albevik.growthcompass4.assistant.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Request for the classes taking part in an elective course.
 */
public class AssistantElectiveRequest {
    /**
     * Gson leaves null fields out of the JSON by default, so a field whose setter was never called
     * is not sent at all.
     */
    @SerializedName("CurriculaId")
    private String curriculaId;
    @SerializedName("SchoolId")
    private String schoolId;
    @SerializedName("TermId")
    private String termId;
    @SerializedName("TeacherId")
    private String teacherId;
    @SerializedName("TermYearStr")
    private String termYearStr;

    public void setCurriculaId(String curriculaId) {
        this.curriculaId = curriculaId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTermYearStr(String termYearStr) {
        this.termYearStr = termYearStr;
    }
}
