/*
 * Groups the data for a class composite view: the cached active list, the class reports and the
 * class records. Every field is public and is also exposed through getters and setters. No parsing
 * happens here, so each list is null until it is assigned.
 */
package com.albevik.grwothcompass4.home.bean;

import com.albevik.base.entity.ActiveCacheEntity;

import java.util.List;

public class CompositeClassBean {

    public List<ActiveCacheEntity> activeList;
    /**
     * Each CompositeClassReportBean in this list decodes its own dimension report from JSON text
     * when it is read.
     */
    public List<CompositeClassReportBean> Report;
    public List<CompositeClassRecordBean> Record;

    public List<ActiveCacheEntity> getActiveList() {
        return activeList;
    }

    public void setActiveList(List<ActiveCacheEntity> activeList) {
        this.activeList = activeList;
    }

    public List<CompositeClassRecordBean> getRecord() {
        return Record;
    }

    public void setRecord(List<CompositeClassRecordBean> Record) {
        this.Record = Record;
    }

    public List<CompositeClassReportBean> getReport() {
        return Report;
    }

    public void setReport(List<CompositeClassReportBean> Report) {
        this.Report = Report;
    }
}
