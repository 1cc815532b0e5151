/*
 * Holds one activity's details for a radar-style chart: its id, name and logo, a comment, a total
 * score, a type, a list of index entries and a list of image strings. It uses Java serialization
 * instead of Parcelable, so it travels in an Intent or Bundle as a Serializable. Its fields are
 * public and can be read directly as well as through the getters and setters.
 */
package com.albevik.growthcompass4.quarerix.bean;

import java.io.Serializable;
import java.util.List;

/**
 * (雷达图型)活动详情信息
 */
public class ChartActiveDetailInfo implements Serializable {



    /**
     * Fixed so that compatible changes, such as adding a field, keep the stream identity the same.
     * Changing this value makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = -7899328827782011358L;

    public String activeId;//活动id
    public String activeName;//活动名称
    public String activeLogo;//活动标志（图片）
    public String comment;
    public double totalScore;//活动分值
    public int activeType;
    /**
     * Serializing this object succeeds only if the list instance itself is serializable, as an
     * ArrayList is. Its elements are Serializable.
     */
    public List<ChartActiveIndexDetailBean> indexList;
    public List<String> images;

    public ChartActiveDetailInfo() {
    }

    public ChartActiveDetailInfo(String activeId, String activeName, String activeLogo) {
        this.activeId = activeId;
        this.activeName = activeName;
        this.activeLogo = activeLogo;
    }

    public String getActiveId() {
        return activeId;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public String getActiveName() {
        return activeName;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public String getActiveLogo() {
        return activeLogo;
    }

    public void setActiveLogo(String activeLogo) {
        this.activeLogo = activeLogo;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public List<ChartActiveIndexDetailBean> getIndexList() {
        return indexList;
    }

    public void setIndexList(List<ChartActiveIndexDetailBean> indexList) {
        this.indexList = indexList;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
