/*
 * Holds an index id, an index name, a MarkType and a double Score, which Gson matches by exact
 * field name.
 */
package com.albevik.growthcompass4.elective.bean;

import com.google.gson.Gson;

public class IndexScoreBean {

    private String IndexId;
    /**
     * MarkType is a String here, unlike the int MarkType in ElectiveRecordBean and IndexBean, so
     * values from this class must be converted before they are compared with those.
     */
    private String MarkType;
    private String IndexName;
    private double Score;

    public static IndexScoreBean objectFromData(String str) {

        return new Gson().fromJson(str, IndexScoreBean.class);
    }

    public String getIndexId() {
        return IndexId;
    }

    public String getIndexName() {
        return IndexName;
    }

    public String getMarkType() {
        return MarkType;
    }

    public double getScore() {
        return Score;
    }

    public void setIndexId(String IndexId) {
        this.IndexId = IndexId;
    }

    public void setIndexName(String IndexName) {
        this.IndexName = IndexName;
    }

    public void setMarkType(String MarkType) {
        this.MarkType = MarkType;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }
}
