/*
 * Holds one growth system's star figures for a ranked member, together with a derived star check.
 */
package com.albevik.grwothcompass4.home.bean;

/**
 * 排行成员在一个成长体系中的星数
 */
public class RankBean {
    private String GrowthId;
    private int Count;
    private double TotalScore;
    /**
     * IsStandard is an int, not a boolean, so its value is passed through as sent.
     */
    private int IsStandard;
    private int OrderNum;
    /**
     * The lowercase logo keeps a lowercase key, unlike the capitalised fields beside it.
     */
    private String logo;

    public String getGrowthId() {
        return GrowthId;
    }

    public void setGrowthId(String growthId) {
        this.GrowthId = growthId;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        this.Count = count;
    }

    public double getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(double totalScore) {
        this.TotalScore = totalScore;
    }

    public int getIsStandard() {
        return IsStandard;
    }

    public void setIsStandard(int isStandard) {
        this.IsStandard = isStandard;
    }

    public int getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(int orderNum) {
        this.OrderNum = orderNum;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /** 该体系下获得过星 */
    public boolean isStar() {
        // A Count of 3 gives true, while 0 or any negative count gives false, and TotalScore plays
        // no part.
        return Count > 0;
    }
}
