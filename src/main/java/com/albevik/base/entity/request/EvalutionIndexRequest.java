/*
 * Carries the user, school, grade, class and evaluation identifiers, plus a list of
 * UserEObjectEntity items, as public fields with getters and setters.
 */
package com.albevik.base.entity.request;

import com.albevik.base.entity.evaluate.UserEObjectEntity;

import java.util.List;

/**
 * 功能：指标请求
 */

public class EvalutionIndexRequest {
    public String UserId;
    /**
     * EvaluatedObject and EvalutionFormat are plain int codes with no range check, and they stay 0
     * when never set.
     */
    public int EvaluatedObject;
    public int EvalutionFormat;
    public String SchoolId;
    public String GradeId;
    public String ClassId;
    public String EvaId;
    public String EvaltionId;
    /**
     * The setter stores the list reference as passed, without any element or null check.
     */
    public List<UserEObjectEntity> UserEObjectList;

    public String getClassId() {
        return ClassId;
    }

    public String getEvaId() {
        return EvaId;
    }

    public String getEvaltionId() {
        return EvaltionId;
    }

    public int getEvaluatedObject() {
        return EvaluatedObject;
    }

    public int getEvalutionFormat() {
        return EvalutionFormat;
    }

    public String getGradeId() {
        return GradeId;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public List<UserEObjectEntity> getUserEObjectList() {
        return UserEObjectList;
    }

    public String getUserId() {
        return UserId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    /**
     * Writes the same value to both EvaId and EvaltionId so the two match. A later setEvaltionId
     * call changes only EvaltionId and breaks the match, while calling setEvaId afterwards
     * restores it.
     */
    public void setEvaId(String evaId) {
        EvaId = evaId;
        EvaltionId = evaId;
    }

    public void setEvaltionId(String evaltionId) {
        EvaltionId = evaltionId;
    }

    public void setEvaluatedObject(int evaluatedObject) {
        EvaluatedObject = evaluatedObject;
    }

    public void setEvalutionFormat(int evalutionFormat) {
        EvalutionFormat = evalutionFormat;
    }

    public void setGradeId(String gradeId) {
        GradeId = gradeId;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setUserEObjectList(List<UserEObjectEntity> userEObjectList) {
        UserEObjectList = userEObjectList;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
