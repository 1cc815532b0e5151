/*
 * Holds one detail row with the raw fields SFWC, WPS and XKID, filled by name under Gson's default
 * mapping when nested in the Detailed list of EvaluateAnalysisByStageBean.
 */
package com.albevik.growthcompass4.report.bean;

public class EvaluateAnalysisByStageInfo {

    private int SFWC;
    private int WPS;
    private String XKID;

    public int getSFWC() {
        return SFWC;
    }

    public int getWPS() {
        return WPS;
    }

    public String getXKID() {
        return XKID;
    }

    public void setSFWC(int sfwc) {
        this.SFWC = sfwc;
    }

    public void setWPS(int wps) {
        this.WPS = wps;
    }

    public void setXKID(String xkId) {
        this.XKID = xkId;
    }
}
