/*
 * Holds the information carried by an evaluation QR code. It is parsed by objectFromData, and
 * @SerializedName on every field maps capitalized server keys such as DataSign and EvationId to
 * camelCase fields. Because of that, renaming a Java field is harmless, but changing an annotation
 * value stops that key from being read.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 二维码评价-二维码信息
 */
public class ScanEvaluateInfo
{
    @SerializedName("DataSign")
    private String dataSign;
    @SerializedName("EvaName")
    private String evaName;
    @SerializedName("EvationId")
    private String evationId;
    @SerializedName("IndexId")
    private String indexId;
    @SerializedName("IndexName")
    private String indexName;
    /**
     * An int, so a missing IndexType key reads as 0. markType, by contrast, is a String and stays
     * null when absent.
     */
    @SerializedName("IndexType")
    private int indexType;
    @SerializedName("MarkType")
    private String markType;
    //分数
    @SerializedName("Score")
    private double score;

    /**
     * A new Gson is created per call. Null or empty input returns null, and malformed JSON throws.
     */
    public static ScanEvaluateInfo objectFromData(String str) {

        return new Gson().fromJson(str, ScanEvaluateInfo.class);
    }

    public String getDataSign() {
        return dataSign;
    }

    public String getEvaName() {
        return evaName;
    }

    public String getEvationId() {
        return evationId;
    }

    public String getIndexId() {
        return indexId;
    }

    public String getIndexName() {
        return indexName;
    }

    public int getIndexType() {
        return indexType;
    }

    public String getMarkType() {
        return markType;
    }

    public double getScore() {
        return score;
    }

    public void setDataSign(String dataSign) {
        this.dataSign = dataSign;
    }

    public void setEvaName(String evaName) {
        this.evaName = evaName;
    }

    public void setEvationId(String evationId) {
        this.evationId = evationId;
    }

    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public void setIndexType(int indexType) {
        this.indexType = indexType;
    }

    public void setMarkType(String markType) {
        this.markType = markType;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
