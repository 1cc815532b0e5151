/*
 * Holds one index entry from the IndexData JSON of ZoneBean. The three annotated fields read the
 * JSON keys DF, ZBId and ZBXS. indexName has no annotation, so it maps to a key of its own name
 * and stays null when the JSON lacks it.
 */
package com.albevik.grwothcompass4.zone.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ZoneIndexBean {
    @SerializedName("DF")
    private int df;
    @SerializedName("ZBId")
    private String indexId;
    @SerializedName("ZBXS")
    private int zbxs;

    private String indexName;

    public static ZoneIndexBean objectFromData(String str) {

        return new Gson().fromJson(str, ZoneIndexBean.class);
    }

    public int getDf() {
        return df;
    }

    public String getIndexId() {
        return indexId;
    }

    public String getIndexName() {
        return indexName;
    }

    public int getZbxs() {
        return zbxs;
    }

    public void setDf(int df) {
        this.df = df;
    }

    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public void setZbxs(int zbxs) {
        this.zbxs = zbxs;
    }
}
