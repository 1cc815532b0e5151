/*
 * Gathers what an evaluation submission carries: school, user and evaluation ids, a
 * configured-object string, and two lists of EvalutionIndexInfo for index entries and custom
 * entries. The object string can be set as-is, or built by Gson from a list of UserEObjectEntity
 * serialized to JSON. Both accessor spellings read and write the same eObjects field.
 */
package com.albevik.base.entity.evaluate;

import com.google.gson.Gson;

import java.util.List;

/**
 * @function 保存和编辑评价提交的数据
 **/
public class EvaluateIndexEntity {
    public String schoolId;

    public String userId;

    //评价Id
    public String evaluateId;

    //配置对象ID
    public String eObjects;

    //评价指标数据
    public List<EvalutionIndexInfo> indexList;
    /**
     * This list is set and read separately from indexList, and the constructor stores both lists
     * exactly as given.
     */
    public List<EvalutionIndexInfo> customList;

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public EvaluateIndexEntity() {

    }

    public EvaluateIndexEntity(String schoolId, String userId, String evaluateId, String eObjects, List<EvalutionIndexInfo> indexList, List<EvalutionIndexInfo> customList) {
        this.schoolId = schoolId;
        this.userId = userId;
        this.evaluateId = evaluateId;
        this.eObjects = eObjects;
        this.indexList = indexList;
        this.customList = customList;
    }


    public String geteObjects() {
        return eObjects;
    }

    public void seteObjects(String eObjects) {
        this.eObjects = eObjects;
    }

    /**
     * Serializes the list to a JSON array string right away, so the field always holds text; for a
     * null list Gson produces the string null.
     */
    public void seteObjects(List<UserEObjectEntity> eObjects) {
        this.eObjects = new Gson().toJson(eObjects);
    }


    public List<EvalutionIndexInfo> getCustomList() {
        return customList;
    }

    public void setCustomList(List<EvalutionIndexInfo> customList) {
        this.customList = customList;
    }

    /**
     * Reads the same field as geteObjects; the two spellings exist side by side.
     */
    public String getEObjects() {
        return eObjects;
    }

    public void setEObjects(String eObjects) {
        this.eObjects = eObjects;
    }

    public String getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public List<EvalutionIndexInfo> getIndexList() {
        return indexList;
    }

    public void setIndexList(List<EvalutionIndexInfo> indexList) {
        this.indexList = indexList;
    }
}
