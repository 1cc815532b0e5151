/*
 * Models one set of physique scores with an analysis text and a nested duration record, filled by
 * Gson from a JSON string. The field names are also the JSON keys, so renaming a field quietly
 * breaks its mapping.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.Gson;

public class PhysiqueBean {

    /**
     * AnalysisContent :
     * STSZScore : 0
     * VitalCapacityScore : 0
     * HeightWeightBMIScore : 0
     * StudentTermDurationAPIInfo : {"AnalysisContent":"","Duration":0,"GradeDuration":0,"MaxDuration":0}
     */

    public static PhysiqueBean objectFromData(String str) {

        // Returns a fresh object on each call. Missing score keys stay 0.0, and a null input
        // string yields null.
        return new Gson().fromJson(str, PhysiqueBean.class);
    }

    private String AnalysisContent;
    /**
     * The scores are doubles, so an integer JSON value such as 0 parses to 0.0.
     */
    private double STSZScore;
    private double VitalCapacityScore;
    private double HeightWeightBMIScore;
    /**
     * Nested object, parsed directly, unlike the string-wrapped sections in QuareRixBean.
     */
    private PhysiqueDurationInfo StudentTermDurationAPIInfo;

    public String getAnalysisContent() {
        return AnalysisContent;
    }

    public double getHeightWeightBMIScore() {
        return HeightWeightBMIScore;
    }

    public double getSTSZScore() {
        return STSZScore;
    }

    /**
     * This may return null when the key was absent. Its fields come from PhysiqueDurationInfo's
     * own key mapping.
     */
    public PhysiqueDurationInfo getStudentTermDurationAPIInfo() {
        return StudentTermDurationAPIInfo;
    }

    public double getVitalCapacityScore() {
        return VitalCapacityScore;
    }

    public void setAnalysisContent(String AnalysisContent) {
        this.AnalysisContent = AnalysisContent;
    }

    public void setHeightWeightBMIScore(double HeightWeightBMIScore) {
        this.HeightWeightBMIScore = HeightWeightBMIScore;
    }

    public void setSTSZScore(double STSZScore) {
        this.STSZScore = STSZScore;
    }

    public void setStudentTermDurationAPIInfo(PhysiqueDurationInfo StudentTermDurationAPIInfo) {
        this.StudentTermDurationAPIInfo = StudentTermDurationAPIInfo;
    }

    public void setVitalCapacityScore(double VitalCapacityScore) {
        this.VitalCapacityScore = VitalCapacityScore;
    }

}
