/*
 * Pairs the two chart series of a group report, each a list of ElectiveGroupReportChartInfo
 * points. The fields are public and also have plain getters and setters.
 */
package com.albevik.growthcompass4.elective.bean;

import java.util.List;

public class ElectiveGroupReportBean {
    /**
     * Both lists stay null until assigned. The getters return them as stored, without copying.
     */
    public List<ElectiveGroupReportChartInfo> GroupRingdiagram;
    public List<ElectiveGroupReportChartInfo> GroupBarChart;

    /**
     * 总分统计
     */
    public List<ElectiveGroupReportChartInfo> getGroupBarChart() {
        return GroupBarChart;
    }

    /**
     * 评价类别
     */
    public List<ElectiveGroupReportChartInfo> getGroupRingdiagram() {
        return GroupRingdiagram;
    }

    public void setGroupBarChart(List<ElectiveGroupReportChartInfo> groupBarChart) {
        GroupBarChart = groupBarChart;
    }

    public void setGroupRingdiagram(List<ElectiveGroupReportChartInfo> groupRingdiagram) {
        GroupRingdiagram = groupRingdiagram;
    }

}
