/*
 * Wraps one to-do item of any kind, with its typed payload kept both as JSON text and as a parsed
 * Parcelable. The type constant picks which class parses entityJson. getTargetEntity parses lazily
 * and caches the result, while setTargetEntity stores an object and rewrites the JSON from it.
 */
package com.albevik.base.entity;

import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TodoEntity {
    public static final int DATA_ALL = 0;
    /**
     * 活动
     */
    public static final int ACTIVE = 1;
    /**
     * 通知
     */
    public static final int NOTICE = 2;

    public static final int DIALOGUE = 3;
    /**
     * 计划
     */
    public static final int PLAN = 4;

    public static final int HOMEWORK = 5;


    @Retention(RetentionPolicy.SOURCE)
    public @interface TodoType {
    }

    private Parcelable targetEntity;
    private String entityJson;
    private String id;
    private String JFLBId;
    /**
     * 状态，1表示已完成
     */
    private int status;
    /**
     * 名字
     */
    private String name;
    /**
     * 类型 1表示活动  2表示通知
     */
    private int type;
    private String studentId;
    /**
     * 图片
     */
    private String logo;

    public TodoEntity() {
    }

    /**
     * Leaves status at 0, which counts as not finished, and the payload empty; set a payload
     * before calling getTargetEntity.
     */
    public TodoEntity(String studentId, String id, String name, int type) {
        this.studentId = studentId;
        this.id = id;
        this.name = name;
        this.type = type;
    }

    /**
     * ACTIVE, NOTICE, PLAN and HOMEWORK each parse through their class's objectFromData; DATA_ALL,
     * DIALOGUE and any other type yield null.
     */
    private Parcelable fromJson() {
        Parcelable parcelable = null;
        switch (type) {
            case ACTIVE:
                parcelable = TodoActiveInfo.objectFromData(entityJson);
                break;
            case NOTICE:
                parcelable = TodoNoticeInfo.objectFromData(entityJson);
                break;
            case PLAN:
                parcelable = TodoPlanInfo.objectFromData(entityJson);
                break;
            case HOMEWORK:
                parcelable = TodoHomeworkInfo.objectFromData(entityJson);
            case DATA_ALL:
            case DIALOGUE:
            default:
                break;
        }
        return parcelable;
    }


    public String getEntityJson() {
        return entityJson;
    }

    public String getId() {
        return id;
    }

    public String getJFLBId() {
        return JFLBId;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getStudentId() {
        return studentId;
    }

    public Parcelable getTargetEntity() {
        // Only a non-null result is cached, so types that parse to null are parsed again on each
        // call; once a result is cached, later setEntityJson calls do not change what is returned.
        if (targetEntity == null) {
            targetEntity = fromJson();
        }
        return targetEntity;
    }

    public int getType() {
        return type;
    }

    /**
     * Status 1 means finished; any other value counts as open.
     */
    public boolean isFinished() {
        return status == 1;
    }

    public void setEntityJson(String entityJson) {
        this.entityJson = entityJson;
    }

    public void setFinished() {
        this.status = 1;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJFLBId(String JFLBId) {
        this.JFLBId = JFLBId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }


    public void setTargetEntity(Parcelable targetEntity) {

        this.targetEntity = targetEntity;
        // Serializes the object itself with Gson, so the JSON holds its field names and values;
        // passing null stores the JSON text null.
        this.entityJson = new Gson().toJson(targetEntity);
    }


    public void setType(int type) {
        this.type = type;
    }

}
