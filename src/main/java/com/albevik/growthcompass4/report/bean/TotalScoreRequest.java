/*
 * Carries the parameters of a total-score query on top of BaseBean. @SerializedName gives the four
 * fields the upper-case keys SSXN, XQLX, XSID and HDID, which Gson uses both to read and to write
 * them. termType is an int, so a request that never calls setTermType carries 0.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.BaseBean;

public class TotalScoreRequest extends BaseBean {

    @SerializedName("SSXN")
    private String termYear;
    @SerializedName("XQLX")
    private int termType;
    @SerializedName("XSID")

    private String xsid;
    @SerializedName("HDID")

    private String activeId;


    /**
     * Parses with a new default Gson; a null string returns null.
     */
    public static TotalScoreRequest objectFromData(String str) {

        return new Gson().fromJson(str, TotalScoreRequest.class);
    }

    public String getActiveId() {
        return activeId;
    }

    public int getTermType() {
        return termType;
    }

    public String getTermYear() {
        return termYear;
    }

    public String getXsid() {
        return xsid;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    public void setTermYear(String termYear) {
        this.termYear = termYear;
    }

    public void setXsid(String xsid) {
        this.xsid = xsid;
    }
}
