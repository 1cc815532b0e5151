/*
 * Holds an analysis text, a score list that Gson maps directly into PhysiqueQualityInfo items, and
 * STSZ, a JSON string that getQualitytList parses on demand into PhysiqueValueInfo items.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class PhysiqueQualityBean {

    private String AnalysisContent;

    private String STSZ;
    private List<PhysiqueQualityInfo> ScoreList;

    public PhysiqueQualityBean() {
    }


    public String getAnalysisContent() {
        return AnalysisContent;
    }

    /**
     * Reparses STSZ through a TypeToken on every call so elements come back as PhysiqueValueInfo;
     * a null or empty STSZ returns null, and the list is not cached, so edits to it are not stored
     * back.
     */
    public List<PhysiqueValueInfo> getQualitytList() {
        Type listType = new TypeToken<List<PhysiqueValueInfo>>(){}.getType();
        List<PhysiqueValueInfo> physiqueValueInfoList = new Gson().fromJson(STSZ, listType);
        return physiqueValueInfoList;
    }

    public String getSTSZ() {
        return STSZ;
    }

    public List<PhysiqueQualityInfo> getScoreList() {
        return ScoreList;
    }

    public void setAnalysisContent(String AnalysisContent) {
        this.AnalysisContent = AnalysisContent;
    }

    public void setSTSZ(String STSZ) {
        this.STSZ = STSZ;
    }

    public void setScoreList(List<PhysiqueQualityInfo> ScoreList) {
        this.ScoreList = ScoreList;
    }
}
