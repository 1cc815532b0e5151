/*
 * Holds an analysis text, a BMI value and two JSON strings for heights and weights. getHeightList
 * and getWeightList parse those strings on demand into PhysiqueValueInfo lists, so the raw strings
 * stay the stored form and each call parses them anew.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class PhysiqueFormBean {

    public String AnalysisContent;
    public double BMI;
    public String Heights;

    public String Weights;

    public String getAnalysisContent() {
        return AnalysisContent;
    }

    public double getBMI() {
        return BMI;
    }

    /**
     * The TypeToken keeps the generic element type that erasure would lose, so Gson builds
     * PhysiqueValueInfo items rather than maps; a null or empty Heights yields null, and malformed
     * JSON makes Gson throw JsonSyntaxException.
     */
    public List<PhysiqueValueInfo> getHeightList() {
        Type listType = new TypeToken<List<PhysiqueValueInfo>>(){}.getType();
        List<PhysiqueValueInfo> physiqueValueInfoList = new Gson().fromJson(Heights, listType);
        return physiqueValueInfoList;
    }

    public String getHeights() {
        return Heights;
    }

    /**
     * Same parsing as getHeightList, applied to Weights; the returned list is not kept, so edits
     * to it are not stored back.
     */
    public List<PhysiqueValueInfo> getWeightList() {
        Type listType = new TypeToken<List<PhysiqueValueInfo>>(){}.getType();
        List<PhysiqueValueInfo> physiqueValueInfoList = new Gson().fromJson(Weights, listType);
        return physiqueValueInfoList;
    }

    public String getWeights() {
        return Weights;
    }

    public void setAnalysisContent(String AnalysisContent) {
        this.AnalysisContent = AnalysisContent;
    }

    public void setBMI(double BMI) {
        this.BMI = BMI;
    }

    public void setHeights(String Heights) {
        this.Heights = Heights;
    }

    public void setWeights(String Weights) {
        this.Weights = Weights;
    }



}
