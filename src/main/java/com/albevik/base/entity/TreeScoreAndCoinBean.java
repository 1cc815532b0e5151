/*
 * Parses a response that holds a list of TreeCoinBean under "StudentEvaDataS" and an integer total
 * under "EvaTotalPoints".
 */
package com.albevik.base.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TreeScoreAndCoinBean {
    @SerializedName("StudentEvaDataS")
    private List<TreeCoinBean> coinList;
    @SerializedName("EvaTotalPoints")
    private int evaTotalPoints;

    /**
     * New Gson per call; keys that match neither serialized name are ignored, which leaves fields
     * at null or 0.
     */
    public static TreeScoreAndCoinBean objectFromData(String str) {

        return new Gson().fromJson(str, TreeScoreAndCoinBean.class);
    }

    public List<TreeCoinBean> getCoinList() {
        return coinList;
    }

    public void setCoinList(List<TreeCoinBean> coinList) {
        this.coinList = coinList;
    }

    public int getEvaTotalPoints() {
        return evaTotalPoints;
    }

    public void setEvaTotalPoints(int evaTotalPoints) {
        this.evaTotalPoints = evaTotalPoints;
    }
}
