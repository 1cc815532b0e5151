/*
 * Holds an evaluation id and its description.
 */
package com.albevik.base.entity.evaluate;

import com.google.gson.Gson;

public class TemplateInfo {

    private String EvaId;
    private String Describe;

    /**
     * Parses a JSON object with a default Gson, which matches keys to the field names EvaId and
     * Describe case-sensitively.
     */
    public static TemplateInfo objectFromData(String str) {
        return new Gson().fromJson(str, TemplateInfo.class);
    }

    public String getDescribe() {
        return Describe;
    }

    public String getEvaId() {
        return EvaId;
    }

    public void setDescribe(String Describe) {
        this.Describe = Describe;
    }

    public void setEvaId(String EvaId) {
        this.EvaId = EvaId;
    }
}
