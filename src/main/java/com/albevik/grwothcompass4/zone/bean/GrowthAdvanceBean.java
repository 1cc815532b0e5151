/*
 * Groups nested results parsed from JSON by Gson: an AdvanceLogoBean, a GrowthAdvanceInfo, an int
 * count and a list of strings.
 */
package com.albevik.grwothcompass4.zone.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GrowthAdvanceBean {

    @SerializedName("JJTP")
    private AdvanceLogoBean advanceLogoBean;
    @SerializedName("CZS")
    private GrowthAdvanceInfo advanceInfo;
    /**
     * Stays 0 when the DXS key is missing.
     */
    @SerializedName("DXS")
    private int starNumber;
    @SerializedName("CZMC")
    private List<String> lableList;

    public static GrowthAdvanceBean objectFromData(String str) {

        return new Gson().fromJson(str, GrowthAdvanceBean.class);
    }

    public GrowthAdvanceInfo getAdvanceInfo() {
        return advanceInfo;
    }

    public AdvanceLogoBean getAdvanceLogoBean() {
        return advanceLogoBean;
    }

    public List<String> getLableList() {
        return lableList;
    }

    public int getStarNumber() {
        return starNumber;
    }

    public void setAdvanceInfo(GrowthAdvanceInfo advanceInfo) {
        this.advanceInfo = advanceInfo;
    }

    public void setAdvanceLogoBean(AdvanceLogoBean advanceLogoBean) {
        this.advanceLogoBean = advanceLogoBean;
    }

    public void setLableList(List<String> lableList) {
        this.lableList = lableList;
    }

    public void setStarNumber(int starNumber) {
        this.starNumber = starNumber;
    }
}
