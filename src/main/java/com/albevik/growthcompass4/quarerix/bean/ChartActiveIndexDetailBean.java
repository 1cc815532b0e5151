/*
 * Holds one element of the index list in ChartActiveDetailInfo. Gson parses it from JSON, and Java
 * serialization lets it travel inside that list. None of its fields carries @SerializedName, so
 * each JSON key must match its field name exactly, including case.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class ChartActiveIndexDetailBean implements Serializable {



    /**
     * Pinned so that the serialized form stays readable across builds. Changing it makes copies
     * serialized earlier unreadable.
     */
    private static final long serialVersionUID = -1482969047062441655L;


    private int activeType;
    private String HDId;
    private String HDMC;
    private String HDTP;
    private String ZBId;
    private String ZBMC;
    private double DF;
    private int HDXS;
    private int SFZHD;

    /**
     * A key absent from the JSON leaves its field at 0, 0.0 or null, and the getters then return
     * those defaults.
     */
    public static ChartActiveIndexDetailBean objectFromData(String str) {

        return new Gson().fromJson(str, ChartActiveIndexDetailBean.class);
    }


    public int getActiveType() {
        return activeType;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public String getHDId() {
        return HDId;
    }

    public void setHDId(String HDId) {
        this.HDId = HDId;
    }

    public String getHDMC() {
        return HDMC;
    }

    public void setHDMC(String HDMC) {
        this.HDMC = HDMC;
    }

    public String getHDTP() {
        return HDTP;
    }

    public void setHDTP(String HDTP) {
        this.HDTP = HDTP;
    }

    public String getZBId() {
        return ZBId;
    }

    public void setZBId(String ZBId) {
        this.ZBId = ZBId;
    }

    public String getZBMC() {
        return ZBMC;
    }

    public void setZBMC(String ZBMC) {
        this.ZBMC = ZBMC;
    }

    public double getDF() {
        return DF;
    }

    public void setDF(double DF) {
        this.DF = DF;
    }

    public int getHDXS() {
        return HDXS;
    }

    public void setHDXS(int HDXS) {
        this.HDXS = HDXS;
    }

    public int getSFZHD() {
        return SFZHD;
    }

    public void setSFZHD(int SFZHD) {
        this.SFZHD = SFZHD;
    }
}
