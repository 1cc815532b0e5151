/*
 * Six string fields filled from a JSON string by objectFromData and exposed through plain getters
 * and setters.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;

public class PushExtraBean {
    /**
     * No SerializedName is used, so Gson matches keys to these field names exactly and
     * case-sensitively: ContentId, ModelCode, ModelName, SecondModelCode, SecondModelName and
     * Description.
     */
    private String ContentId;

    private String ModelCode;
    private String ModelName;
    private String SecondModelCode;
    private String SecondModelName;
    private String Description;

    /**
     * Keys absent from the JSON leave their fields null, and keys with no matching field are
     * ignored.
     */
    public static PushExtraBean objectFromData(String str) {

        return new Gson().fromJson(str, PushExtraBean.class);
    }


    public String getContentId() {
        return ContentId;
    }

    public String getDescription() {
        return Description;
    }

    public String getModelCode() {
        return ModelCode;
    }

    public String getModelName() {
        return ModelName;
    }

    public String getSecondModelCode() {
        return SecondModelCode;
    }

    public String getSecondModelName() {
        return SecondModelName;
    }

    public void setContentId(String ContentId) {
        this.ContentId = ContentId;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setModelCode(String ModelCode) {
        this.ModelCode = ModelCode;
    }

    public void setModelName(String ModelName) {
        this.ModelName = ModelName;
    }

    public void setSecondModelCode(String SecondModelCode) {
        this.SecondModelCode = SecondModelCode;
    }

    public void setSecondModelName(String SecondModelName) {
        this.SecondModelName = SecondModelName;
    }
}
