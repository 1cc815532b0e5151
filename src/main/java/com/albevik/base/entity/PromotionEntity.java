/*
 * A record parsed from JSON by Gson: short JSON keys are renamed onto readable fields through
 * SerializedName, while Id, JJLX and SZLX match by their own field names. Beyond a full
 * constructor, a no-arg constructor and accessors it has no logic.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class PromotionEntity {

    private String Id;
    /**
     * With no alternates given, Gson reads and writes only the annotated keys, so the JSON must
     * use CZTXId, DJMC, JJTB, SZNR and SSXX rather than the field names.
     */
    @SerializedName("CZTXId")
    private String systemId;
    @SerializedName("DJMC")
    private String systemName;
    @SerializedName("JJTB")
    private String logo;
    @SerializedName("SZNR")
    private int stars;
    @SerializedName("SSXX")
    private String schoolId;
    private int JJLX;
    private int SZLX;

    /**
     * Creates a new Gson on each call. Keys missing from the JSON leave String fields null and int
     * fields 0.
     */
    public static PromotionEntity objectFromData(String str) {

        return new Gson().fromJson(str, PromotionEntity.class);
    }

    /**
     * The argument order matches the field declaration order, and JSON key names play no part
     * here.
     */
    public PromotionEntity(String Id, String systemId, String systemName,
                           String logo, int stars, String schoolId, int JJLX, int SZLX) {
        this.Id = Id;
        this.systemId = systemId;
        this.systemName = systemName;
        this.logo = logo;
        this.stars = stars;
        this.schoolId = schoolId;
        this.JJLX = JJLX;
        this.SZLX = SZLX;
    }

    public PromotionEntity() {
    }

    public String getId() {
        return this.Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getSystemId() {
        return this.systemId;
    }

    /**
     * The parameter is named after the JSON key, but the value lands in systemId, which Gson maps
     * to that key.
     */
    public void setSystemId(String CZTXId) {
        this.systemId = CZTXId;
    }

    public String getSystemName() {
        return this.systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getLogo() {
        return this.logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getStars() {
        return this.stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public int getJJLX() {
        return this.JJLX;
    }

    public void setJJLX(int JJLX) {
        this.JJLX = JJLX;
    }

    public int getSZLX() {
        return this.SZLX;
    }

    public void setSZLX(int SZLX) {
        this.SZLX = SZLX;
    }


}
