/*
 * Carries three request values, each mapped to a Gson key, and can be rebuilt from a JSON string.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.BaseBean;

public class AnalysisPlanRequest extends BaseBean {

    @SerializedName("BJId")
    private String bJId;
    @SerializedName("SSXQ")
    private String ssxq;
    @SerializedName("SSXX")
    private String ssxx;

    /**
     * Builds a new Gson each call; keys missing from the JSON leave their fields null, and
     * malformed JSON makes Gson throw JsonSyntaxException.
     */
    public static AnalysisPlanRequest objectFromData(String str) {

        return new Gson().fromJson(str, AnalysisPlanRequest.class);
    }

    public String getBJId() {
        return bJId;
    }

    public String getSsxq() {
        return ssxq;
    }

    public String getSsxx() {
        return ssxx;
    }

    public void setBJId(String bJId) {
        this.bJId = bJId;
    }

    public void setSsxq(String ssxq) {
        this.ssxq = ssxq;
    }

    public void setSsxx(String ssxx) {
        this.ssxx = ssxx;
    }
}
