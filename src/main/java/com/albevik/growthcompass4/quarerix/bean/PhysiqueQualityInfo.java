/*
 * Gson-mapped row of four text values, the element type of the score list in PhysiqueQualityBean;
 * its JSON keys must match the field names, case included.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.Gson;

public class PhysiqueQualityInfo {
    private String IndexNameNJScore;
    private String IndexNumberScore;
    private String LevelName;
    private String TypeName;

    public PhysiqueQualityInfo() {
    }

    /**
     * Builds a fresh Gson per call; every field is a String, so numeric values in the JSON arrive
     * as text and callers must parse them themselves, and null or empty input returns null.
     */
    public static PhysiqueQualityInfo objectFromData(String str) {

        return new Gson().fromJson(str, PhysiqueQualityInfo.class);
    }

    public String getIndexNameNJScore() {
        return IndexNameNJScore;
    }

    public String getIndexNumberScore() {
        return IndexNumberScore;
    }

    public String getLevelName() {
        return LevelName;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setIndexNameNJScore(String IndexNameNJScore) {
        this.IndexNameNJScore = IndexNameNJScore;
    }

    public void setIndexNumberScore(String IndexNumberScore) {
        this.IndexNumberScore = IndexNumberScore;
    }

    public void setLevelName(String LevelName) {
        this.LevelName = LevelName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }
}
