/*
 * Data model for one scoring index: its name, type, scoring method, statistics type, maximum,
 * interval and default scores, order, creator, owning activity, dimension, school, parent and a
 * logo. Each annotated field accepts two JSON spellings, a short key and a descriptive one. Fields
 * are public and also have getters and setters, so either form of access reaches the same value.
 */
package com.albevik.base.entity;

import com.google.gson.annotations.SerializedName;

public class IndexInfo {

    /**
     * Unannotated, so Gson reads and writes this field under the key "Id".
     */
    public String Id;
    /**
     * Gson reads either "ZBMC" or "IndexName" into this field, but always writes it as "ZBMC". If
     * a JSON object holds both keys, the one Gson reads last takes effect.
     */
    @SerializedName(value = "ZBMC", alternate = "IndexName")
    public String indexName;
    @SerializedName(value = "ZBLX", alternate = "IndexType")
    public int indexType;
    /**
     * 指标评分方式
     */
    @SerializedName(value = "PJFS", alternate = "ScoringManner")
    public int scoringManager;
    /**
     * 指标统计类型
     */
    @SerializedName(value = "TJLX", alternate = "StatType")
    public int statType;
    @SerializedName(value = "ZBMF", alternate = "MaxScore")
    public double maxScore;
    @SerializedName(value = "ZBJGF", alternate = "IntervalScore")
    public double intervalScore;
    @SerializedName(value = "PXH", alternate = "OrderNum")
    public int orderNum;
    /**
     * Unannotated, so its JSON key is "CJ".
     */
    public int CJ;
    @SerializedName(value = "CJR", alternate = "CreateUserName")
    public String createUserName;
    @SerializedName(value = "ZBMRF", alternate = "DefaultScore")
    public double defaultScore;
    /**
     * 所属活动id
     */
    @SerializedName(value = "HDId", alternate = "ActiveId")
    public String activeId;
    /**
     * 所属维度id
     */
    @SerializedName(value = "SSWD", alternate = "DimensionId")
    public String dimensionId;
    @SerializedName(value = "ZBTP", alternate = "IndexLogo")
    public String indexLogo;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * Score given for this index, read from "DF" or "Score"; the getScore and setScore accessors
     * above work on it.
     */
    @SerializedName(value = "DF", alternate = "Score")
    public double score;

    /**
     * Unannotated, so its JSON key is "KCId".
     */
    public String KCId;
    /**
     * 描述
     */
    @SerializedName(value = "BZ", alternate = "Remark")
    public String remark;
    /**
     * 学校id
     */
    @SerializedName(value = "SSXX", alternate = "SchoolId")
    public String schoolId;
    /**
     * 父id
     */
    @SerializedName(value = "FJId", alternate = "ParentId")
    public String parentId;


    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public int getIndexType() {
        return indexType;
    }

    public void setIndexType(int indexType) {
        this.indexType = indexType;
    }

    public double getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(double maxScore) {
        this.maxScore = maxScore;
    }

    public double getIntervalScore() {
        return intervalScore;
    }

    public void setIntervalScore(double intervalScore) {
        this.intervalScore = intervalScore;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getCJ() {
        return CJ;
    }

    public void setCJ(int CJ) {
        this.CJ = CJ;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public double getDefaultScore() {
        return defaultScore;
    }

    public void setDefaultScore(double defaultScore) {
        this.defaultScore = defaultScore;
    }

    public String getActiveId() {
        return activeId;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public String getDimensionId() {
        return dimensionId;
    }

    public void setDimensionId(String dimensionId) {
        this.dimensionId = dimensionId;
    }

    public String getIndexLogo() {
        return indexLogo;
    }

    public void setIndexLogo(String indexLogo) {
        this.indexLogo = indexLogo;
    }

    public String getKCId() {
        return KCId;
    }

    public void setKCId(String KCId) {
        this.KCId = KCId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getScoringManager() {
        return scoringManager;
    }

    public void setScoringManager(int scoringManager) {
        this.scoringManager = scoringManager;
    }

    public int getStatType() {
        return statType;
    }

    public void setStatType(int statType) {
        this.statType = statType;
    }
}
