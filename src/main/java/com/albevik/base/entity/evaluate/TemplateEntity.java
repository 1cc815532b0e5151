/*
 * Groups a teacher id, a school id and an evaluation id with a list of TemplateInfo entries. The
 * fields are public and also reachable through getters and setters, so either route changes the
 * same state.
 */
package com.albevik.base.entity.evaluate;

import java.util.List;

public class TemplateEntity {

    public String teacherId;
    public String schoolId;
    public String evaluateId;
    public List<TemplateInfo> infoList;

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * up here.
     */
    public TemplateEntity(String teacherId, String schoolId, String evaluateId, List<TemplateInfo> infoList) {
        this.teacherId = teacherId;
        this.schoolId = schoolId;
        this.evaluateId = evaluateId;
        this.infoList = infoList;
    }


    public String getEvaluateId() {
        return evaluateId;
    }

    public List<TemplateInfo> getInfoList() {
        return infoList;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public void setInfoList(List<TemplateInfo> infoList) {
        this.infoList = infoList;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public TemplateEntity() {
    }
}
