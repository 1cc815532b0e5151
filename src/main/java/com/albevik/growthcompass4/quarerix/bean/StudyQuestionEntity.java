/*
 * Study question record parsed from JSON by Gson, with each field bound to one key: PJXS, TMDA,
 * Id, TMId and XKId.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class StudyQuestionEntity {

    @SerializedName("PJXS")
    private int activeType;
    @SerializedName("TMDA")
    private String tmda;
    @SerializedName("Id")
    private String id;
    @SerializedName("TMId")
    private String tMId;
    @SerializedName("XKId")
    private String xkId;

    /**
     * Builds a fresh Gson on each call; a missing PJXS leaves activeType at 0.
     */
    public static StudyQuestionEntity objectFromData(String str) {

        return new Gson().fromJson(str, StudyQuestionEntity.class);
    }

    public int getActiveType() {
        return activeType;
    }

    public String getId() {
        return id;
    }

    /**
     * Gson binds the field tMId to TMId through its annotation, not through this getter's name, so
     * renaming the getter does not change the JSON mapping.
     */
    public String getTMId() {
        return tMId;
    }

    public String getTmda() {
        return tmda;
    }

    public String getXkId() {
        return xkId;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTMId(String tMId) {
        this.tMId = tMId;
    }

    public void setTmda(String tmda) {
        this.tmda = tmda;
    }

    public void setXkId(String xkId) {
        this.xkId = xkId;
    }
}
