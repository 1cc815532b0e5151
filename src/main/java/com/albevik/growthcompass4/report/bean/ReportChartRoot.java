/*
 * Groups a list of ReportChartInfo under an id and a name. The fields are public and also have
 * getters and setters, which only read and assign them.
 */
package com.albevik.growthcompass4.report.bean;

import com.albevik.growthcompass4.report.bean.ReportChartInfo;

import java.util.List;

public class ReportChartRoot {

    public String id;
    public String name;
    /**
     * Not initialised, so it is null until something assigns it.
     */
    public List<ReportChartInfo> infoList;


    public String getId() {
        return id;
    }

    public List<ReportChartInfo> getInfoList() {
        return infoList;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfoList(List<ReportChartInfo> infoList) {
        this.infoList = infoList;
    }

    public void setName(String name) {
        this.name = name;
    }
}
