/*
 * Holds the data for an evaluation-number view: the cached active list, the teacher groups and the
 * count lists in EvalutionNumberRoot. Nothing is parsed here, and every field is public and also
 * reachable through getters and setters.
 */
package com.albevik.grwothcompass4.home.bean;

import com.albevik.base.entity.ActiveCacheEntity;
import com.albevik.base.entity.TeacherGroupEntity;

import java.util.List;

public class EvaluationNumberBean {

    public List<ActiveCacheEntity> activeList;
    /**
     * Null until setNumberRoot is called or the field is assigned directly, so callers reading the
     * counts must check for null first.
     */
    public EvalutionNumberRoot numberRoot;

    public List<TeacherGroupEntity> groupList;

    public List<TeacherGroupEntity> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<TeacherGroupEntity> groupList) {
        this.groupList = groupList;
    }

    public List<ActiveCacheEntity> getActiveList() {
        return activeList;
    }

    public void setActiveList(List<ActiveCacheEntity> activeList) {
        this.activeList = activeList;
    }

    public EvalutionNumberRoot getNumberRoot() {
        return numberRoot;
    }

    public void setNumberRoot(EvalutionNumberRoot numberRoot) {
        this.numberRoot = numberRoot;
    }
}
