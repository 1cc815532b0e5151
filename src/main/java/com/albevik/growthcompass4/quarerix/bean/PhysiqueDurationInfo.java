/*
 * Holds an analysis text and three integer durations parsed by Gson, and serves as the nested
 * duration section of PhysiqueBean.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.Gson;

public class PhysiqueDurationInfo {
    /**
     * AnalysisContent :
     * Duration : 0
     * GradeDuration : 0
     * MaxDuration : 0
     */

    public static PhysiqueDurationInfo objectFromData(String str) {

        // Parses a standalone JSON string into a new instance. A null string yields null instead
        // of an object.
        return new Gson().fromJson(str, PhysiqueDurationInfo.class);
    }

    private String AnalysisContent;
    /**
     * Gson maps keys onto these capitalized names verbatim, and absent keys leave the value at 0.
     */
    private int Duration;
    private int GradeDuration;
    private int MaxDuration;

    public String getAnalysisContent() {
        return AnalysisContent;
    }

    public int getDuration() {
        return Duration;
    }

    public int getGradeDuration() {
        return GradeDuration;
    }

    public int getMaxDuration() {
        return MaxDuration;
    }

    public void setAnalysisContent(String AnalysisContent) {
        this.AnalysisContent = AnalysisContent;
    }

    public void setDuration(int Duration) {
        this.Duration = Duration;
    }

    public void setGradeDuration(int GradeDuration) {
        this.GradeDuration = GradeDuration;
    }

    public void setMaxDuration(int MaxDuration) {
        this.MaxDuration = MaxDuration;
    }
}
