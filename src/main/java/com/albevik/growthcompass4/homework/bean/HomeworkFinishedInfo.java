/*
 * Holds one completion record, parsed from JSON by objectFromData through Gson and exposed through
 * getters and setters. The field names are the JSON keys, so their exact spelling must stay.
 * ZYWCQK is an int and reads as 0 when absent, while the other fields, including the attachment
 * list declared further down, stay null.
 */
package com.albevik.growthcompass4.homework.bean;

import com.google.gson.Gson;
import com.albevik.base.entity.Attachment;

import java.util.List;

public class HomeworkFinishedInfo {

    public String XSId;
    public String WCRQ;
    public int ZYWCQK;
    public String XSXM;
    public String ZP;
    public String ZPSLT;
    public String SHBZ;
    public String DJ;

    public static HomeworkFinishedInfo objectFromData(String str) {
        return new Gson().fromJson(str, HomeworkFinishedInfo.class);
    }

    public String getDJ() {
        return DJ;
    }

    public void setDJ(String DJ) {
        this.DJ = DJ;
    }

    /**
     * Declared among the methods, but Gson fills it from the matching JSON array like any other
     * field.
     */
    public List<Attachment> FjList;

    public List<Attachment> getFjList() {
        return FjList;
    }

    public void setFjList(List<Attachment> fjList) {
        FjList = fjList;
    }

    public String getSHBZ() {
        return SHBZ;
    }

    public void setSHBZ(String SHBZ) {
        this.SHBZ = SHBZ;
    }

    public String getWCRQ() {
        return WCRQ;
    }

    public void setWCRQ(String WCRQ) {
        this.WCRQ = WCRQ;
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

    public String getZP() {
        return ZP;
    }

    public void setZP(String ZP) {
        this.ZP = ZP;
    }

    public String getZPSLT() {
        return ZPSLT;
    }

    public void setZPSLT(String ZPSLT) {
        this.ZPSLT = ZPSLT;
    }

    public int getZYWCQK() {
        return ZYWCQK;
    }

    public void setZYWCQK(int ZYWCQK) {
        this.ZYWCQK = ZYWCQK;
    }
}
