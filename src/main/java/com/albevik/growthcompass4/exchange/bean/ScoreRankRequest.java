/*
 * Wraps a single string, SSXX, which is set by the constructor and can be replaced through its
 * setter.
 */
package com.albevik.growthcompass4.exchange.bean;

public class ScoreRankRequest {
    private String SSXX;

    public ScoreRankRequest(String SSXX) {
        this.SSXX = SSXX;
    }

    public String getSSXX() {
        return SSXX;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }
}
