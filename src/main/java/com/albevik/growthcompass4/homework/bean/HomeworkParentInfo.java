/*
 * Holds one homework record as shown on the parent side, filled from JSON by objectFromData
 * through Gson and read through plain getters and setters. It carries two attachment lists, FjList
 * and WCFjList, each built from its own JSON array, next to the related string fields FJBS and
 * ZYWCFJBS. Gson binds JSON keys to field names exactly, so the capitalised names must not be
 * renamed. The int fields TJNR, TotalCount and ZYWCQK read as 0 when their keys are absent, so a
 * real 0 cannot be told apart from a missing value.
 */
package com.albevik.growthcompass4.homework.bean;

import com.google.gson.Gson;
import com.albevik.base.entity.Attachment;

import java.util.List;

public class HomeworkParentInfo {
    public String KCMC;
    public String ZYNR;
    public String SHBZ;
    public String ZYWCId;
    public String DJ;
    public String BZSJ;
    public String ZYSHQK;
    public String SHRQ;
    public String ZYTJJZRQ;
    public int TJNR;
    public String ZYId;
    public String FJBS;
    public String KCId;
    /**
     * Parsed for each record on its own; it holds whatever the JSON supplies for that record and
     * is 0 when the key is missing.
     */
    public int TotalCount;
    public String ZYWCFJBS;
    public String ZYSHR;

    public int ZYWCQK;
    /**
     * The two lists are filled independently, FjList from the key FjList and WCFjList from the key
     * WCFjList. A missing key leaves that list null rather than empty, so callers must check it
     * before iterating.
     */
    public List<Attachment> FjList;
    public List<Attachment> WCFjList;

    /**
     * A null string gives null, and malformed JSON makes Gson throw; a fresh Gson is created on
     * each call.
     */
    public static HomeworkParentInfo objectFromData(String str) {

        return new Gson().fromJson(str, HomeworkParentInfo.class);
    }

    public String getBZSJ() {
        return BZSJ;
    }

    public void setBZSJ(String BZSJ) {
        this.BZSJ = BZSJ;
    }

    public String getDJ() {
        return DJ;
    }

    public void setDJ(String DJ) {
        this.DJ = DJ;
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

    public String getKCId() {
        return KCId;
    }

    public void setKCId(String KCId) {
        this.KCId = KCId;
    }

    public String getKCMC() {
        return KCMC;
    }

    public void setKCMC(String KCMC) {
        this.KCMC = KCMC;
    }

    public String getSHBZ() {
        return SHBZ;
    }

    public void setSHBZ(String SHBZ) {
        this.SHBZ = SHBZ;
    }

    public String getSHRQ() {
        return SHRQ;
    }

    public void setSHRQ(String SHRQ) {
        this.SHRQ = SHRQ;
    }

    public int getTJNR() {
        return TJNR;
    }

    public void setTJNR(int TJNR) {
        this.TJNR = TJNR;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    /**
     * Returns the list Gson built, or null if the key was absent.
     */
    public List<Attachment> getWCFjList() {
        return WCFjList;
    }

    public void setWCFjList(List<Attachment> WCFjList) {
        this.WCFjList = WCFjList;
    }

    public String getZYId() {
        return ZYId;
    }

    public void setZYId(String ZYId) {
        this.ZYId = ZYId;
    }

    public String getZYNR() {
        return ZYNR;
    }

    public void setZYNR(String ZYNR) {
        this.ZYNR = ZYNR;
    }

    public String getZYSHQK() {
        return ZYSHQK;
    }

    public void setZYSHQK(String ZYSHQK) {
        this.ZYSHQK = ZYSHQK;
    }

    public String getZYSHR() {
        return ZYSHR;
    }

    public void setZYSHR(String ZYSHR) {
        this.ZYSHR = ZYSHR;
    }

    public String getZYTJJZRQ() {
        return ZYTJJZRQ;
    }

    public void setZYTJJZRQ(String ZYTJJZRQ) {
        this.ZYTJJZRQ = ZYTJJZRQ;
    }

    public String getZYWCFJBS() {
        return ZYWCFJBS;
    }

    public void setZYWCFJBS(String ZYWCFJBS) {
        this.ZYWCFJBS = ZYWCFJBS;
    }

    public String getZYWCId() {
        return ZYWCId;
    }

    public void setZYWCId(String ZYWCId) {
        this.ZYWCId = ZYWCId;
    }

    public int getZYWCQK() {
        return ZYWCQK;
    }

    public void setZYWCQK(int ZYWCQK) {
        this.ZYWCQK = ZYWCQK;
    }


}
