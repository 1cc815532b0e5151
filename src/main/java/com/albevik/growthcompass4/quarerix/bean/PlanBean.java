/*
 * Gson-mapped record of four strings and three ints, keyed in JSON by the literal field names;
 * objectFromData parses one JSON object into it with a fresh Gson.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.Gson;

public class PlanBean {

    private String CJR;
    private String CJRXM;
    /**
     * Finished, LagFinished and NotFinish are independent ints; nothing here checks that they sum
     * to any total or are non-negative, and absent keys leave them at 0.
     */
    private int Finished;
    private String HDId;
    private String HDMC;
    private int LagFinished;
    private int NotFinish;

    public PlanBean() {
    }

    /**
     * Returns null for null or empty input, and throws JsonSyntaxException when the text is not
     * valid JSON for this shape.
     */
    public static PlanBean objectFromData(String str) {

        return new Gson().fromJson(str, PlanBean.class);
    }

    public String getCJR() {
        return CJR;
    }

    public String getCJRXM() {
        return CJRXM;
    }

    public int getFinished() {
        return Finished;
    }

    public String getHDId() {
        return HDId;
    }

    public String getHDMC() {
        return HDMC;
    }

    public int getLagFinished() {
        return LagFinished;
    }

    public int getNotFinish() {
        return NotFinish;
    }

    public void setCJR(String CJR) {
        this.CJR = CJR;
    }

    public void setCJRXM(String CJRXM) {
        this.CJRXM = CJRXM;
    }

    public void setFinished(int Finished) {
        this.Finished = Finished;
    }

    public void setHDId(String HDId) {
        this.HDId = HDId;
    }

    public void setHDMC(String HDMC) {
        this.HDMC = HDMC;
    }

    public void setLagFinished(int LagFinished) {
        this.LagFinished = LagFinished;
    }

    public void setNotFinish(int NotFinish) {
        this.NotFinish = NotFinish;
    }
}
