/*
 * Groups two lists of chart entries: awards won as AwardChartPrizeBean and promotions as
 * AwardChartStarBean. Both fields are public and the setters assign the given list directly, so
 * callers and this bean share the same list objects.
 */
package com.albevik.growthcompass2.honor.bean;

import java.util.List;

public class AwardChartBean {
    /**
     * 荣获奖项
     */
    public List<AwardChartPrizeBean> AwardList;
    /**
     * 晋升奖项
     */
    public List<AwardChartStarBean> PromotedList;

    public List<AwardChartPrizeBean> getAwardList() {
        return AwardList;
    }

    public List<AwardChartStarBean> getPromotedList() {
        return PromotedList;
    }

    public void setAwardList(List<AwardChartPrizeBean> awardList) {
        AwardList = awardList;
    }

    public void setPromotedList(List<AwardChartStarBean> promotedList) {
        PromotedList = promotedList;
    }
}
