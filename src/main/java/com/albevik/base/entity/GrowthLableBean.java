/*
 * Holds one label record with four values whose JSON keys are the field names themselves (CJSJ,
 * DXS, Id, MC). objectFromData builds it from a JSON string.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;

public class GrowthLableBean   {

    private String CJSJ;
    private int DXS;
    private String Id;
    private String MC;

    /**
     * Gson matches keys to field names exactly, so a key spelled differently leaves its field null
     * or 0. Null or empty input returns null.
     */
    public static GrowthLableBean objectFromData(String str) {

        return new Gson().fromJson(str, GrowthLableBean.class);
    }

    public GrowthLableBean() {
    }

    public String getCJSJ() {
        return CJSJ;
    }

    public int getDXS() {
        return DXS;
    }

    public String getId() {
        return Id;
    }

    public String getMC() {
        return MC;
    }

    public void setCJSJ(String CJSJ) {
        this.CJSJ = CJSJ;
    }

    public void setDXS(int DXS) {
        this.DXS = DXS;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setMC(String MC) {
        this.MC = MC;
    }
}
