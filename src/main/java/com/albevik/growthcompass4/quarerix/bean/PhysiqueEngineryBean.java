/*
 * Holds vital-capacity readings and an analysis text. The per-type value list is kept as a raw
 * JSON string and is decoded only when getInfoList is called.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PhysiqueEngineryBean {
    /**
     * AnalysisContent :
     * VitalCapacity : 0
     * FVC : 0
     * VitalCapacityInfoList : [{"Value":0,"Type":2},{"Value":0,"Type":0},{"Value":0,"Type":1}]
     */


    private String AnalysisContent;
    private double VitalCapacity;
    private double FVC;
    /**
     * Holds the raw JSON text of the list. getInfoList decodes it, while getVitalCapacityInfoList
     * returns it untouched.
     */
    private String VitalCapacityInfoList;


    public String getAnalysisContent() {
        return AnalysisContent;
    }

    public double getFVC() {
        return FVC;
    }

    public List<PhysiqueValueInfo> getInfoList() {
        // The anonymous TypeToken keeps the generic element type, so Gson builds PhysiqueValueInfo
        // objects rather than untyped maps. Each call decodes again, and a null string gives null.
        TypeToken<List<PhysiqueValueInfo>> token = new TypeToken<List<PhysiqueValueInfo>>(){};
        return new Gson().fromJson(VitalCapacityInfoList, token.getType());
    }

    public double getVitalCapacity() {
        return VitalCapacity;
    }

    public String getVitalCapacityInfoList() {
        return VitalCapacityInfoList;
    }

    public void setAnalysisContent(String AnalysisContent) {
        this.AnalysisContent = AnalysisContent;
    }

    public void setFVC(double FVC) {
        this.FVC = FVC;
    }

    public void setVitalCapacity(double VitalCapacity) {
        this.VitalCapacity = VitalCapacity;
    }

    public void setVitalCapacityInfoList(String VitalCapacityInfoList) {
        this.VitalCapacityInfoList = VitalCapacityInfoList;
    }

}
