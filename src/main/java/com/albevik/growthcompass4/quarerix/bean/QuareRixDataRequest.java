/*
 * Holds five string ids (xsid, xqid, ssxx, njId, bjId) for a request, with only getters and
 * setters and no logic. Each field stays null until its setter runs, and nothing checks that the
 * values are set together.
 */
package com.albevik.growthcompass4.quarerix.bean;

public class QuareRixDataRequest {

    private String xsid;
    private String xqid;
    private String ssxx;
    private String njId;
    private String bjId;

    public String getBjId() {
        return bjId;
    }

    public String getNjId() {
        return njId;
    }

    public String getSsxx() {
        return ssxx;
    }

    public String getXqid() {
        return xqid;
    }

    public String getXsid() {
        return xsid;
    }

    public void setBjId(String bjId) {
        this.bjId = bjId;
    }

    public void setNjId(String njId) {
        this.njId = njId;
    }

    public void setSsxx(String ssxx) {
        this.ssxx = ssxx;
    }

    public void setXqid(String xqid) {
        this.xqid = xqid;
    }

    public void setXsid(String xsid) {
        this.xsid = xsid;
    }
}
