/*
 * Gson-mapped holder for an analysis text and a list of PhysiqueExamInfo entries; public fields
 * and the getters and setters reach the same state.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhysiqueExamBean {
    public String AnalysisContent;

    /**
     * Gson reads and writes the list under this JSON key, not under the field name infoList.
     */
    @SerializedName("PhysicaExaminationAPITypeList")
    public List<PhysiqueExamInfo> infoList;

    public PhysiqueExamBean() {
    }


    public String getAnalysisContent() {
        return AnalysisContent;
    }

    public void setAnalysisContent(String analysisContent) {
        AnalysisContent = analysisContent;
    }

    public List<PhysiqueExamInfo> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<PhysiqueExamInfo> infoList) {
        this.infoList = infoList;
    }


}
