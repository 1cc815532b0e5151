/*
 * Holds one user's score for one index. Gson parses it from the YHID, ZBId, ZBXS and DF keys, and
 * the class is kept Serializable with a fixed serialVersionUID. userName, indexName and isName
 * have no annotation, so Gson fills them only from keys with those exact names. They can also be
 * set afterwards through their setters.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TotalScoreBean implements Serializable{

    private static final long serialVersionUID = 241982048059300347L;

    @SerializedName("YHID")
    private String userId;
    private String userName;
    @SerializedName("ZBId")
    private String indexId;
    @SerializedName("ZBXS")
    private int indexType;
    private String indexName;
    @SerializedName("DF")
    private double score;
    /**
     * The accessors for this flag are isName() and setName(boolean), so nothing named setIsName
     * exists.
     */
    private boolean isName;

    /**
     * Builds a new default Gson on each call, which honours the keys above. A null string returns
     * null.
     */
    public static TotalScoreBean objectFromData(String str) {

        return new Gson().fromJson(str, TotalScoreBean.class);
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

    public double getScore() {
        return score;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isName() {
        return isName;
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

    public void setName(boolean name) {
        isName = name;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
