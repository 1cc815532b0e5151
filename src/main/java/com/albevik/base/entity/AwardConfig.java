/*
 * Collects the int codes used across award data: honor kind, award subject type and audit state.
 * Each group has a source-only IntDef annotation, so lint can check that a parameter or field
 * holds one of that group's constants.
 */
package com.albevik.base.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 功能：奖励多种配置
 */

public class AwardConfig {

    @IntDef({TYPE_AWARD, TYPE_PERSON_HONOR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HonorType {

    }

    /**
     * 奖励 1
     */
    public static final int TYPE_AWARD = 1;

    /**
     * 个人荣誉 2
     */
    public static final int TYPE_PERSON_HONOR = 2;


    @IntDef({AWARD_NONE, AWARD_STUDENT, AWARD_TEACHER, AWARD_CLASS, AWARD_TEAM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AwardMemberType {

    }


    /**
     * 奖励类型(主体类型):0=无；1=学生；2=老师；3=班级；4=团体；
     */
    public static final int AWARD_NONE = 0;
    /**
     * 学生 1
     */
    public static final int AWARD_STUDENT = 1;
    /**
     * 老师 2
     */
    public static final int AWARD_TEACHER = 2;
    /**
     * 班级 3
     */
    public static final int AWARD_CLASS = 3;
    /**
     * 团体 4
     */
    public static final int AWARD_TEAM = 4;

    /**
     * Audit codes begin at 1, so 0 is not a valid audit state. This differs from the subject
     * types, where AWARD_NONE uses 0.
     */
    @IntDef({AWARD_AUDIT_NONE, AWARD_AUDIT_PASS, AWARD_AUDIT_UNPASS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AuditType {

    }


    /**
     * 审核类型：1=未审核；2=审核通过；3=审核不通过
     */
    public static final int AWARD_AUDIT_NONE = 1;
    /**
     * 审核通过
     */
    public static final int AWARD_AUDIT_PASS = 2;
    /**
     * 审核不通过
     */
    public static final int AWARD_AUDIT_UNPASS = 3;
}
