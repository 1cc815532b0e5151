/*
 * Groups an evaluateId and an activeType with a list of PenultIndexInfo items. It only stores and
 * returns them through public fields, a full constructor and accessors.
 */
package com.albevik.base.entity;

import java.util.List;

public class PenultIndexEntity {
    public String evaluateId;//活动内容id
    public int activeType;//上级活动类型
    public List<PenultIndexInfo> indexInfos;

    public PenultIndexEntity(String evaluateId, int activeType, List<PenultIndexInfo> indexInfos) {
        this.evaluateId = evaluateId;
        this.activeType = activeType;
        this.indexInfos = indexInfos;
    }

    /**
     * Leaves evaluateId and indexInfos null and activeType 0, so readers must allow for a null
     * list.
     */
    public PenultIndexEntity() {

    }

    public int getActiveType() {
        return activeType;
    }

    public String getEvaluateId() {
        return evaluateId;
    }

    public List<PenultIndexInfo> getIndexInfos() {
        return indexInfos;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public void setIndexInfos(List<PenultIndexInfo> indexInfos) {
        this.indexInfos = indexInfos;
    }
}
