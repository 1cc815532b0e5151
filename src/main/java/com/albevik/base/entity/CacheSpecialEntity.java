/*
 * Holds one cache key for a school and one mode, with a version tag, a modification time and a
 * related id. Gson maps the JSON keys "Id", "SSXX", "SSYW", "HCBM", "XGSJ" and "GLId" onto these
 * fields. pId and uniqueId have no annotation and use their own field names. objectFromData builds
 * an instance from a JSON string. Everything else is plain getters and setters. The SPECIAL_ int
 * constants are the values mode is meant to take.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p/> 描述：cache Special Key.
 */
public class CacheSpecialEntity {
    private String pId;
    private String uniqueId;
    @SerializedName("Id")
    private String id;

    /**
     * 学校id
     */
    @SerializedName("SSXX")
    private String schoolId;
    /**
     * 学段模块获取 0
     */
    @SerializedName("SSYW")
    private @SpecialMode int mode;
    /**
     * 数据版本标识符
     */
    @SerializedName("HCBM")
    private String cacheVersion;

    /**
     * 修改时间
     */
    @SerializedName("XGSJ")
    private String time;
    /**
     * 关联id.
     */
    @SerializedName("GLId")
    private String targetId;

    /**
     * 创建cacheEntity
     *
     * @param jsonString
     * @return
     */
    public static CacheSpecialEntity objectFromData(String jsonString) {
        // Uses a fresh default Gson on each call. Gson returns null for null or empty input and
        // throws JsonSyntaxException for malformed JSON.
        return new Gson().fromJson(jsonString, CacheSpecialEntity.class);
    }

    public CacheSpecialEntity() {
    }

    /**
     * Copies every argument as given; mode is not checked against the SPECIAL_ constants.
     */
    public CacheSpecialEntity(String pId, String uniqueId, String id, String schoolId, int mode, String cacheVersion, String time, String targetId) {
        this.pId = pId;
        this.uniqueId = uniqueId;
        this.id = id;
        this.schoolId = schoolId;
        this.mode = mode;
        this.cacheVersion = cacheVersion;
        this.time = time;
        this.targetId = targetId;
    }


    public String getCacheVersion() {
        return cacheVersion;
    }

    public void setCacheVersion(String cacheVersion) {
        this.cacheVersion = cacheVersion;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMode() {
        return this.mode;
    }

    /**
     * Any int is stored; the SpecialMode marker is source-only and has no members.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getPId() {
        return this.pId;
    }

    public void setPId(String pId) {
        this.pId = pId;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * 缓存模式
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SpecialMode {
    }

    /**
     * 基础模式
     */
    public static final int SPECIAL_NONE = 0;
    /**
     * 活动
     */
    public static final int SPECIAL_ACTIVE = 1;
    /**
     * 班级
     */
    public static final int SPECIAL_CLASS = 2;
    /**
     * 分组
     */
    public static final int SPECIAL_GROUP = 3;

}
