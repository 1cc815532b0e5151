/*
 * Gathers filter values as public fields with matching getters and setters, so callers can set
 * them either way. No annotation renames them, so a Gson-style serializer would emit each one
 * under its Java name, such as HDId or XSList.
 */
package com.albevik.growthcompass4.plan.bean;

import java.util.List;

public class PlanOptionRequest {

    public String HDId;
    public String WCRQ;
    public String CJR;
    /**
     * StartYWCRQ and EndYWCRQ are plain strings. Nothing here checks their format or how they
     * relate to each other.
     */
    public String StartYWCRQ;
    public String EndYWCRQ;
    public String SSXX;
    public String SSXQ;
    public String HDMC;
    /**
     * setXSList stores the caller's list reference rather than a copy, so any later change to that
     * list also shows up here.
     */
    public List<String> XSList;

    public String getHDId() {
        return HDId;
    }

    public void setHDId(String HDId) {
        this.HDId = HDId;
    }

    public String getWCRQ() {
        return WCRQ;
    }

    public void setWCRQ(String WCRQ) {
        this.WCRQ = WCRQ;
    }

    public String getCJR() {
        return CJR;
    }

    public void setCJR(String CJR) {
        this.CJR = CJR;
    }

    public String getStartYWCRQ() {
        return StartYWCRQ;
    }

    public void setStartYWCRQ(String StartYWCRQ) {
        this.StartYWCRQ = StartYWCRQ;
    }

    public String getEndYWCRQ() {
        return EndYWCRQ;
    }

    public void setEndYWCRQ(String EndYWCRQ) {
        this.EndYWCRQ = EndYWCRQ;
    }

    public String getSSXX() {
        return SSXX;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    public String getSSXQ() {
        return SSXQ;
    }

    public void setSSXQ(String SSXQ) {
        this.SSXQ = SSXQ;
    }

    public String getHDMC() {
        return HDMC;
    }

    public void setHDMC(String HDMC) {
        this.HDMC = HDMC;
    }

    public List<String> getXSList() {
        return XSList;
    }

    public void setXSList(List<String> XSList) {
        this.XSList = XSList;
    }
}
