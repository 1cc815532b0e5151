/*
 * Mutable holder for one homework-completion update. Every field starts null, and each getter
 * returns exactly what its setter stored. The setters keep the references they receive, so a list
 * passed to setFjList is shared with the caller and later changes to it show here.
 */
package com.albevik.growthcompass4.homework.bean;

import com.albevik.base.entity.Attachment;

import java.util.List;

/**
 * Body of EditFinishHomeWork: a submitted completion (Id) of a homework (ZYId) with its new
 * attachments.
 */
public class HomeworkUpdateRequest {

    private String Id;
    private String ZYId;
    private String BJId;
    private String SSXQ;
    private String TermYear;
    private String FJBS;
    /**
     * Null until setFjList is called; nothing here copies or checks the list.
     */
    private List<Attachment> FjList;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getZYId() {
        return ZYId;
    }

    public void setZYId(String ZYId) {
        this.ZYId = ZYId;
    }

    public String getBJId() {
        return BJId;
    }

    public void setBJId(String BJId) {
        this.BJId = BJId;
    }

    public String getSSXQ() {
        return SSXQ;
    }

    public void setSSXQ(String SSXQ) {
        this.SSXQ = SSXQ;
    }

    public String getTermYear() {
        return TermYear;
    }

    public void setTermYear(String termYear) {
        TermYear = termYear;
    }

    public String getFJBS() {
        return FJBS;
    }

    public void setFJBS(String FJBS) {
        this.FJBS = FJBS;
    }

    public List<Attachment> getFjList() {
        return FjList;
    }

    public void setFjList(List<Attachment> fjList) {
        FjList = fjList;
    }
}
