/*
 * Holds a number and an id parsed from JSON; @SerializedName maps the keys CNumber and SId onto
 * the lowercase-prefixed fields, and a missing CNumber leaves 0.0.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class DetectBean {

    @SerializedName("CNumber")
    private double cNumber;
    @SerializedName("SId")
    private String sId;

    public static DetectBean objectFromData(String str) {

        return new Gson().fromJson(str, DetectBean.class);
    }

    public double getCNumber() {
        return cNumber;
    }

    public void setCNumber(double cNumber) {
        this.cNumber = cNumber;
    }

    public String getSId() {
        return sId;
    }

    public void setSId(String sId) {
        this.sId = sId;
    }
}
