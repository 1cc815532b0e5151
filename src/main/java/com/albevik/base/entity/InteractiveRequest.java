/*
 * Request holder for a single SSXX string, which is set through the constructor or the setter.
 */
package com.albevik.base.entity;

public class InteractiveRequest {
    private String SSXX;

    public InteractiveRequest() {
    }

    public InteractiveRequest(String ssxx) {
        SSXX = ssxx;
    }

    public String getSSXX() {
        return SSXX;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }
}
