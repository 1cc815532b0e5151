/*
 * Holds one cache series record for a school and one cache module, plus what is needed to decide
 * whether that module should be refreshed. Gson maps the short JSON keys "SSXX", "SSYW" and "HCBM"
 * onto schoolId, cacheMode and version. The remaining fields have no annotation, so Gson reads and
 * writes them under their own field names. hasNewVersion compares the stored oldVersion with the
 * current version, and canUpdate adds the isUpdate flag to that check. The int MODE_ constants
 * list the module codes that cacheMode is meant to hold.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description 缓存系列
 */
public class CacheSeriesEntity implements Serializable {

    /**
     * Fixed serialization id; changing it makes instances written earlier with Java serialization
     * unreadable.
     */
    private static final long serialVersionUID = -1226563237004824042L;

    @SerializedName("SSXX")
    public String schoolId;

    /**
     * CacheMode has no members and only source retention, so it does not limit the value; any int
     * is accepted.
     */
    @SerializedName("SSYW")
    public @CacheMode int cacheMode;

    /**
     * Current version identifier; hasNewVersion compares it with oldVersion as an exact string.
     */
    @SerializedName("HCBM")
    public String version;

    /**
     * The version recorded earlier; null or empty here makes hasNewVersion report a new version.
     */
    public String oldVersion;

    public String loadTime;

    /**
     * Read by both isUpdate() and getIsUpdate(), and written by both setUpdate and setIsUpdate;
     * both pairs touch this one field.
     */
    public boolean isUpdate;

    /**
     * Assigns all six fields as given, without checks or defaults.
     */
    public CacheSeriesEntity(String schoolId, int cacheMode, String version, String oldVersion, String loadTime,
                             boolean isUpdate) {
        this.schoolId = schoolId;
        this.cacheMode = cacheMode;
        this.version = version;
        this.oldVersion = oldVersion;
        this.loadTime = loadTime;
        this.isUpdate = isUpdate;
    }

    /**
     * Leaves the strings null, cacheMode 0 (MODE_NONE) and isUpdate false.
     */
    public CacheSeriesEntity() {
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * 是否有待更新的版本
     *
     * @return
     */
    public boolean hasNewVersion() {
        // A missing old version always counts as new, even when version is empty too: for example,
        // oldVersion null and version null gives true.
        if (TextUtils.isEmpty(oldVersion)) {
            return true;
        }
        // If there is an old version but no current one, nothing is newer, so the result is false.
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        // This is a plain case-sensitive inequality with no ordering: "2" vs "1" gives true, "1"
        // vs "1" gives false, and "1" vs "2" also gives true.
        return !version.equals(oldVersion);
    }

    /**
     * 获取旧版本号
     *
     * @return
     */
    public String getOldVersion() {
        return oldVersion;
    }

    /**
     * 设置旧版本号
     *
     * @param oldVersion
     */
    public void setOldVersion(String oldVersion) {
        this.oldVersion = oldVersion;
    }

    /**
     * 获取数据同步的时间
     *
     * @return
     */
    public String getLoadTime() {
        return loadTime;
    }

    /**
     * 设置数据同步的时间
     *
     * @param loadTime
     */
    public void setLoadTime(String loadTime) {
        this.loadTime = loadTime;
    }

    /**
     * 是否需要更新数据
     *
     * @return
     */
    public boolean isUpdate() {
        return isUpdate;
    }

    /**
     * 设置是否更新数据
     *
     * @param update
     */
    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    /**
     * 是否需要更新数据
     *
     * @return
     */
    public boolean canUpdate() {
        // True only when a new version exists and isUpdate is still false. For example, oldVersion
        // "1", version "2" and isUpdate true gives false.
        return hasNewVersion() && !isUpdate;
    }

    /**
     * Duplicate of isUpdate(), returning the same field.
     */
    public boolean getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean update) {
        isUpdate = update;
    }

    public int getCacheMode() {
        return cacheMode;
    }

    /**
     * Accepts any int; nothing checks it against the MODE_ constants.
     */
    public void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }

    /**
     * 缓存模式
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CacheMode {
    }

    /**
     * 基础模式
     */
    public static final int MODE_NONE = 0;

    /**
     * 学期
     */
    public static final int MODE_TERM = 1;

    /**
     * 机构
     */
    public static final int MODE_ORG = 2;

    /**
     * 系统菜单
     */
    public static final int MODE_MENU = 3;

    /**
     * 教师
     */
    public static final int MODE_TEACHER = 4;

    /**
     * 教师分组
     */
    public static final int MODE_TEACHER_GROUP = 5;
    /**
     * 学生
     */
    public static final int MODE_STUDENT = 6;

    /**
     * 学生分组
     */
    public static final int MODE_GROUP = 7;

    /**
     * 课程
     */
    public static final int MODE_COURSE = 8;

    /**
     * 课程表
     */
    public static final int MODE_COURSE_TABLE = 9;

    /**
     * 评价维度
     */
    public static final int MODE_DIMENSION = 10;

    /**
     * 活动
     */
    public static final int MODE_ACTIVE = 11;

    /**
     * 等级类别
     */
    public static final int MODE_LEVEL_CATEGORY = 12;

    /**
     * banner
     */
    public static final int MODE_BANNER = 13;

    /**
     * 领导架构
     */
    public static final int MODE_LEADER = 14;

    /**
     * 通用评价指标
     */
    public static final int MODE_INDEX_COMMON = 15;

    /**
     * 之星评价指标
     */
    public static final int MODE_INDEX_STAR = 16;

    /**
     * 问卷调查指标
     */
    public static final int MODE_INDEX_QUESTION = 17;

    /**
     * 自定义指标
     */
    public static final int MODE_INDEX_CUSTOM = 18;

    /**
     * 行政班
     */
    public static final int MODE_ELECTIVE = 19;

    /**
     * 学生树
     */
    public static final int MODE_TREE_STUDENT = 20;

    /**
     * 班级树
     */
    public static final int MODE_TREE_CLASS = 21;

    /**
     * 互动评价
     */
    public static final int MODE_INTERACTIVE = 22;

    /**
     * 班级成长体系页面
     */
    public static final int MODE_GROWTH_SYSTEM = 23;

    /**
     * 教师待办 计划
     */
    public static final int MODE_TODO_PLAN = 24;

    /**
     * 教师待办 通知
     */
    public static final int MODE_TODO_NOTICE = 25;

    /**
     * 家长待办
     */
    public static final int MODE_MENU_PARENT = 26;

    /**
     * 学生待办
     */
    public static final int MODE_MENU_STUDENT = 27;

    /**
     * 教师待办
     */
    public static final int MODE_MENU_TEACHER = 28;
    /**
     * 教师待办 作业
     */
    public static final int MODE_TODO_HOMEWORK = 29;

    /**
     * 取号
     */
    public static final int MODE_SYSTEM_NUMBER = 30;
    /**
     * 成长记录dialog显示领域
     */
    public static final int MODE_GROWTH_DIALOG = 31;
    /**
     * 学校信息
     */
    public static final int MODE_SCHOOL_ENTITY = 32;
    /**
     * 报告模板
     */
    public static final int MODE_REPORT_TEMPLATE = 33;
    /**
     * 考试结果
     */
    public static final int MODE_SCHOOL_EXAM = 34;
    /**
     * 初中考试结果
     */
    public static final int MODE_EXAM_RESULT = 35;

    /**
     * 系统消息
     */
    public static final int MODE_SYSTEM_NOTICE = 36;
    /**
     * 等级
     */
    public static final int MODE_LEVEL = 289;
    /**
     * 类别
     */
    public static final int MODE_CATEGORY = 290;
}
