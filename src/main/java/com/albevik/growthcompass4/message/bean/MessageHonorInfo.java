/*
 * Parsed from an honor JSON string with Gson, which fills fields by matching JSON keys to the
 * field names exactly as written, so HJMC and the others must keep their spelling. The name fields
 * below are set afterwards through setters.
 */
package com.albevik.growthcompass4.message.bean;

import com.google.gson.Gson;

/**
 * 奖项消息的奖项（MessageDetailBean.HJ）；类别、级别、审核人、创建人名称由客户端补全。
 */
public class MessageHonorInfo {

    /** 获奖名称 */
    private String HJMC;
    /** 获奖类别 id */
    private String HJLB;
    /** 获奖级别 id */
    private String HJJB;
    /** 得分 */
    private double DF;
    /** 审核人 */
    private String SHR;
    /** 审核时间 */
    private String SHSJ;
    /**
     * These have no counterpart among the server fields above. They stay null after parsing unless
     * the JSON carries keys with the same names, and the setters fill them.
     */
    private String categoryName;
    private String levelName;
    private String auditName;
    private String createUserId;
    private String createUserName;
    private String createTime;

    /** Null for a missing or empty string. */
    public static MessageHonorInfo objectFromData(String str) {
        // Returns before Gson runs, so no parse is tried for absent text; malformed JSON still
        // makes fromJson throw.
        if (str == null || str.isEmpty()) {
            return null;
        }
        // Each call uses a fresh Gson and returns a new object.
        return new Gson().fromJson(str, MessageHonorInfo.class);
    }

    public String getHJMC() {
        return HJMC;
    }

    public String getHJLB() {
        return HJLB;
    }

    public String getHJJB() {
        return HJJB;
    }

    public double getDF() {
        return DF;
    }

    public String getSHR() {
        return SHR;
    }

    public String getSHSJ() {
        return SHSJ;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getAuditName() {
        return auditName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
