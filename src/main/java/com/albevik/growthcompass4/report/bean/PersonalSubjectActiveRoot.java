/*
 * Middle level of the tree below PersonalSubjectActiveInfo. It holds DX, HDId, HDMC, HDTP and a
 * PJList of PersonalSubjectActiveBean entries, which Gson fills from keys that match the field
 * names.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonalSubjectActiveRoot {


    private double DX;
    /**
     * The JSON key is "HDID" in upper case, while the field and its accessors use HDId. Without
     * this annotation, Gson would leave the field null.
     */
    @SerializedName("HDID")
    private String HDId;
    private String HDMC;
    private String HDTP;
    private List<PersonalSubjectActiveBean> PJList;

    public double getDX() {
        return DX;
    }

    public String getHDId() {
        return HDId;
    }

    public String getHDMC() {
        return HDMC;
    }

    public String getHDTP() {
        return HDTP;
    }

    public List<PersonalSubjectActiveBean> getPJList() {
        return PJList;
    }

    public void setDX(double DX) {
        this.DX = DX;
    }

    public void setHDId(String HDId) {
        this.HDId = HDId;
    }

    public void setHDMC(String HDMC) {
        this.HDMC = HDMC;
    }

    public void setHDTP(String HDTP) {
        this.HDTP = HDTP;
    }

    public void setPJList(List<PersonalSubjectActiveBean> PJList) {
        this.PJList = PJList;
    }
}
