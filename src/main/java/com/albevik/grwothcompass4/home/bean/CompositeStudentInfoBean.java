/*
 * One per-item score entry mapped by Gson. The JSON key "CZTXId" fills systemId, "Score" fills
 * score, and path is read under its own name.
 */
package com.albevik.grwothcompass4.home.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class CompositeStudentInfoBean {
    /**
     * SystemId : 2D60466C830F4C838802B69B46EFCE29
     * Score : 2.0
     * path
     */

    @SerializedName("CZTXId")
    private String systemId;
    /**
     * Missing from the JSON leaves 0.0.
     */
    @SerializedName("Score")
    private double score;
    /**
     * No annotation, so Gson reads the lowercase key "path".
     */
    private String path;

    public static CompositeStudentInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, CompositeStudentInfoBean.class);
    }

    public String getSystemId() {
        return systemId;
    }

    /**
     * Writes systemId. When this bean is serialized it is written back under "CZTXId", not under
     * this parameter's name.
     */
    public void setSystemId(String SystemId) {
        this.systemId = SystemId;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double Score) {
        this.score = Score;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
