/*
 * Builds a request body in which each lowercase Java field is pinned by @SerializedName to a fixed
 * JSON key. Renaming a field in Java therefore does not change what Gson sends or reads.
 */
package com.albevik.growthcompass4.plan.bean;

import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.Attachment;
import com.albevik.base.entity.BaseBean;

import java.util.List;

public class UpdateFinishedPlanRequest extends BaseBean {
    /**
     * None of these annotations lists alternates, so reading accepts only the exact key, and Gson
     * compares keys case-sensitively.
     */
    @SerializedName("FJBS")
    private String fjbs;
    @SerializedName("Id")
    private String id;
    @SerializedName("MS")
    private String ms;
    @SerializedName("TermId")
    private String termId;
    @SerializedName("TermYear")
    private String termYear;
    @SerializedName("WCNR")
    private String wcnr;
    /**
     * Uses the key "FJList", while PlanRecordBean's list is keyed "FjList". Because keys are
     * case-sensitive, JSON written for one class does not fill the other's list.
     */
    @SerializedName("FJList")
    private List<Attachment> fJList;
    @SerializedName("HDId")
    private String hDId;

    public String getFjbs() {
        return fjbs;
    }

    public void setFjbs(String fjbs) {
        this.fjbs = fjbs;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMs() {
        return ms;
    }

    public void setMs(String ms) {
        this.ms = ms;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getTermYear() {
        return termYear;
    }

    public void setTermYear(String termYear) {
        this.termYear = termYear;
    }

    public String getWcnr() {
        return wcnr;
    }

    public void setWcnr(String wcnr) {
        this.wcnr = wcnr;
    }

    public List<Attachment> getfJList() {
        return fJList;
    }

    public void setfJList(List<Attachment> fJList) {
        this.fJList = fJList;
    }

    public String gethDId() {
        return hDId;
    }

    public void sethDId(String hDId) {
        this.hDId = hDId;
    }
}
