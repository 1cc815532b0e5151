/*
 * Mutable holder that pairs a string identifier and a URL with an integer type code, read and
 * written only through its getters and setters.
 */
package com.albevik.growthcompass4.quarerix.bean;

public class ReportLinkedDataEntity {

    private String Id;
    private String url;
    private int wlType;

    public String getId() {
        return Id;
    }

    public String getUrl() {
        return url;
    }

    public int getWlType() {
        return wlType;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWlType(int wlType) {
        this.wlType = wlType;
    }
}
