/*
 * Holds one award-chart entry: a level name, a rank name and a count. None of the fields is
 * annotated, so Gson binds them to the JSON keys HJDJMC, HJJB and AwardCount, spelled exactly as
 * the field names.
 */
package com.albevik.growthcompass2.honor.bean;

import com.google.gson.Gson;

public class AwardChartPrizeBean {
    /**
     * 获奖等级名称 eg;优秀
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
    public static AwardChartPrizeBean objectFromData(String str) {

        return new Gson().fromJson(str, AwardChartPrizeBean.class);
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
