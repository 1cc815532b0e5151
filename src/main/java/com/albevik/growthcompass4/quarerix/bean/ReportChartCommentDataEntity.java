/*
 * Carries the chart comment's remark text and picture lists between JSON and the screen.
 */
package com.albevik.growthcompass4.quarerix.bean;

import java.util.List;

/**
 * Comment block under the composite chart: remarks that fill the template sentences in order, and
 * photos. Plain holder, so Gson maps the keys "remarks" and "images" by the field names.
 */
public class ReportChartCommentDataEntity {

    /**
     * Both lists stay null until they are set or parsed, and the setters keep the caller's list
     * itself rather than a copy.
     */
    private List<String> remarks;
    private List<String> images;

    public List<String> getRemarks() {
        return remarks;
    }

    public List<String> getImages() {
        return images;
    }

    public void setRemarks(List<String> remarks) {
        this.remarks = remarks;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
