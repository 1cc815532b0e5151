/*
 * Holds four count lists, by activity, by grade, by teacher and by parent. The parent counts reuse
 * ActivityEvaCountBean. This class has no JSON helper, and every list is public and null until
 * assigned.
 */
package com.albevik.grwothcompass4.home.bean;

import java.util.List;

/**
 *    <p>
 *    活动反馈数
 *
 */
public class EvalutionNumberRoot {
    /**
     * ActivityEvaCountBean entries, each with an activity id, name, type and Count.
     */
    public List<ActivityEvaCountBean> ActivityEvaCount;
    public List<GradeEvaCountBean> GradeEvaCount;
    public List<TeacherEvaCountBean> TeacherEvaCount;
    /**
     * Same element type as ActivityEvaCount, so parent counts carry activity fields and not
     * parent-specific ones.
     */
    public List<ActivityEvaCountBean> ParentEvaCount;

    public List<ActivityEvaCountBean> getActivityEvaCount() {
        return ActivityEvaCount;
    }

    public List<GradeEvaCountBean> getGradeEvaCount() {
        return GradeEvaCount;
    }

    public List<ActivityEvaCountBean> getParentEvaCount() {
        return ParentEvaCount;
    }

    public List<TeacherEvaCountBean> getTeacherEvaCount() {
        return TeacherEvaCount;
    }

    /**
     * Each setter stores the list it is given as is, without copying it, so later edits to that
     * list show through here.
     */
    public void setActivityEvaCount(List<ActivityEvaCountBean> activityEvaCount) {
        ActivityEvaCount = activityEvaCount;
    }

    public void setGradeEvaCount(List<GradeEvaCountBean> gradeEvaCount) {
        GradeEvaCount = gradeEvaCount;
    }

    public void setParentEvaCount(List<ActivityEvaCountBean> parentEvaCount) {
        ParentEvaCount = parentEvaCount;
    }

    public void setTeacherEvaCount(List<TeacherEvaCountBean> teacherEvaCount) {
        TeacherEvaCount = teacherEvaCount;
    }
}
