/*
 * A per-student report row parsed from JSON by Gson, holding XSXM, XSId and three counters:
 * Finished, NotFinished and TotalCount. The counters are stored exactly as given, nothing here
 * checks that Finished plus NotFinished equals TotalCount, and each counter reads 0 when its key
 * is absent.
 */
package com.albevik.growthcompass4.homework.bean;

import com.google.gson.Gson;

/**
 * 功能描述：报表
 */

public class HomeworkReportBean {
    public String XSXM;
    public String XSId;

    public int Finished;
    public int NotFinished;
    public int TotalCount;

    public static HomeworkReportBean objectFromData(String str) {

        return new Gson().fromJson(str, HomeworkReportBean.class);
    }

    public int getFinished() {
        return Finished;
    }

    public void setFinished(int finished) {
        Finished = finished;
    }

    public int getNotFinished() {
        return NotFinished;
    }

    public void setNotFinished(int notFinished) {
        NotFinished = notFinished;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public String getXSId() {
        return XSId;
    }

    public void setXSId(String XSId) {
        this.XSId = XSId;
    }

    public String getXSXM() {
        return XSXM;
    }

    public void setXSXM(String XSXM) {
        this.XSXM = XSXM;
    }
}
