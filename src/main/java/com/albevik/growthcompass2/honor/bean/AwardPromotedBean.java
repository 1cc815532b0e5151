/*
 * Holds one promoted-award count entry with the unannotated fields HJDJMC, HJJB and AwardCount.
 * Gson binds them by those exact names. Its shape and parsing match the chart star entry.
 */
package com.albevik.growthcompass2.honor.bean;

import com.google.gson.Gson;

public class AwardPromotedBean {
    /**
     * 晋升等级名称 eg;一星
     */
    private String HJDJMC;
    /**
     * 获奖级别 eg: 校级 、国家级
     */
    private String HJJB;
    /**
     * 获奖数量
     */
    private int AwardCount;

    /**
     * Uses a new Gson instance per call. A missing AwardCount key leaves the count at 0, and
     * malformed JSON throws JsonSyntaxException.
     */
    public static AwardPromotedBean objectFromData(String str) {

        return new Gson().fromJson(str, AwardPromotedBean.class);
    }

    public int getAwardCount() {
        return AwardCount;
    }

    public String getHJDJMC() {
        return HJDJMC;
    }

    public String getHJJB() {
        return HJJB;
    }

    public void setAwardCount(int awardCount) {
        AwardCount = awardCount;
    }

    public void setHJDJMC(String HJDJMC) {
        this.HJDJMC = HJDJMC;
    }

    public void setHJJB(String HJJB) {
        this.HJJB = HJJB;
    }
}
