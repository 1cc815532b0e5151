/*
 * Groups a list of ElectiveGroupReportChartInfo entries under an id and a name. All three fields
 * are public and also have getters and setters; none is initialized, so infoList stays null, not
 * empty, until it is set.
 */
package com.albevik.growthcompass4.elective.bean;

import java.util.List;

public class ElectiveReportChartRoot {

    public String id;
    public String name;
    public List<ElectiveGroupReportChartInfo> infoList;

    public String getId() {
        return id;
    }

    public List<ElectiveGroupReportChartInfo> getInfoList() {
        return infoList;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfoList(List<ElectiveGroupReportChartInfo> infoList) {
        this.infoList = infoList;
    }

    public void setName(String name) {
        this.name = name;
    }

}
