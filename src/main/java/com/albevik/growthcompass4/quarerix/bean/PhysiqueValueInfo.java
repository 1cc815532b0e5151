/*
 * One name with two numeric scores, the element type that PhysiqueFormBean and PhysiqueQualityBean
 * parse their JSON strings into.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.Gson;

public class PhysiqueValueInfo {
    private String MC;
    private double NScore;
    private double Score;

    public PhysiqueValueInfo() {
    }

    /**
     * Keys must be exactly MC, NScore and Score; absent scores read as 0.0, and null or empty
     * input returns null.
     */
    public static PhysiqueValueInfo objectFromData(String str) {

        return new Gson().fromJson(str, PhysiqueValueInfo.class);
    }

    public String getMC() {
        return MC;
    }

    public double getNScore() {
        return NScore;
    }

    public double getScore() {
        return Score;
    }

    public void setMC(String MC) {
        this.MC = MC;
    }

    public void setNScore(double NScore) {
        this.NScore = NScore;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }
}
