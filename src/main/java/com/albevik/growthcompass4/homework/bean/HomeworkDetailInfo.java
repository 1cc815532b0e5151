/*
 * Holds one homework detail, filled from JSON by objectFromData through Gson and read back through
 * its getters and setters. Gson maps JSON keys to the public field names one to one, so every
 * field name must match the JSON key exactly, capital letters included. TJNR and SFSC are ints and
 * become 0 when their keys are absent, while the String fields and FjList stay null. Unlike the
 * class and course entries, it has no Parcel support.
 */
package com.albevik.growthcompass4.homework.bean;

import com.google.gson.Gson;
import com.albevik.base.entity.Attachment;

import java.util.List;

/**
 * 功能描述：作业详情
 */

public class HomeworkDetailInfo {
    public String SSXX;
    public String CJR;
    public String FJBS;
    public String CJSJ;
    public String KCId;
    public String Id;
    public String ZYTJJZRQ;
    public int TJNR;
    public String XQId;
    public int SFSC;
    public String ZYNR;
    /**
     * Gson builds this list of Attachment objects from a JSON array of the same name; a missing
     * key leaves it null, not empty.
     */
    public List<Attachment> FjList;

    /**
     * Builds a fresh Gson on each call; a null string gives null, and malformed text makes Gson
     * throw.
     */
    public static HomeworkDetailInfo objectFromData(String str) {

        return new Gson().fromJson(str, HomeworkDetailInfo.class);
    }

    public String getCJR() {
        return CJR;
    }

    public void setCJR(String CJR) {
        this.CJR = CJR;
    }

    public String getCJSJ() {
        return CJSJ;
    }

    public void setCJSJ(String CJSJ) {
        this.CJSJ = CJSJ;
    }

    public String getFJBS() {
        return FJBS;
    }

    public void setFJBS(String FJBS) {
        this.FJBS = FJBS;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getKCId() {
        return KCId;
    }

    public void setKCId(String KCId) {
        this.KCId = KCId;
    }

    public String getSSXX() {
        return SSXX;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    public int getSFSC() {
        return SFSC;
    }

    public void setSFSC(int SFSC) {
        this.SFSC = SFSC;
    }

    public int getTJNR() {
        return TJNR;
    }

    public void setTJNR(int TJNR) {
        this.TJNR = TJNR;
    }

    public String getXQId() {
        return XQId;
    }

    public void setXQId(String XQId) {
        this.XQId = XQId;
    }

    public String getZYNR() {
        return ZYNR;
    }

    public void setZYNR(String ZYNR) {
        this.ZYNR = ZYNR;
    }

    public String getZYTJJZRQ() {
        return ZYTJJZRQ;
    }

    public void setZYTJJZRQ(String ZYTJJZRQ) {
        this.ZYTJJZRQ = ZYTJJZRQ;
    }

    public List<Attachment> getFjList() {
        return FjList;
    }

    public void setFjList(List<Attachment> fjList) {
        FjList = fjList;
    }
}
