/*
 * Pairs the WDBG active-data list with the XYCZXQ list of ReportChartStudyCourseBean courses. Gson
 * sets both lists from those keys of one JSON object and leaves either one null when its key is
 * missing. The class is neither Parcelable nor Serializable.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportChartStudyDataEntity {


    @SerializedName("WDBG")
    private List<ReportActiveDataBean> activeDataBeans;
    @SerializedName("XYCZXQ")
    private List<ReportChartStudyCourseBean> courseDatas;


    public List<ReportActiveDataBean> getActiveDataBeans() {
        return activeDataBeans;
    }

    public List<ReportChartStudyCourseBean> getCourseDatas() {
        return courseDatas;
    }

    public void setActiveDataBeans(List<ReportActiveDataBean> activeDataBeans) {
        this.activeDataBeans = activeDataBeans;
    }

    public void setCourseDatas(List<ReportChartStudyCourseBean> courseDatas) {
        this.courseDatas = courseDatas;
    }
}
