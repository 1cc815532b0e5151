/*
 * Holds one record decoded from JSON by Gson through objectFromData, and offers only plain getters
 * and setters over its five fields.
 */
package com.albevik.growthcompass4.message.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class MessageIndexInfo {

    private int ZBLX;
    private String ZBId;
    private String ZBMC;
    private double ZBDF;

    /**
     * Gson reads this value from the JSON key ZBTP. The Java field can be renamed freely, but the
     * key string must match the payload.
     */
    @SerializedName("ZBTP")
    private String logo;



    /**
     * Builds a new Gson on each call. Keys missing from the input leave ZBLX and ZBDF at 0 and the
     * strings null, and malformed JSON makes Gson throw JsonSyntaxException.
     */
    public static MessageIndexInfo objectFromData(String str) {

        return new Gson().fromJson(str, MessageIndexInfo.class);
    }

    public String getLogo() {
        return logo;
    }

    public double getZBDF() {
        return ZBDF;
    }

    public String getZBId() {
        return ZBId;
    }

    public int getZBLX() {
        return ZBLX;
    }

    public String getZBMC() {
        return ZBMC;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setZBDF(double ZBDF) {
        this.ZBDF = ZBDF;
    }

    public void setZBId(String ZBId) {
        this.ZBId = ZBId;
    }

    public void setZBLX(int ZBLX) {
        this.ZBLX = ZBLX;
    }

    public void setZBMC(String ZBMC) {
        this.ZBMC = ZBMC;
    }
}
