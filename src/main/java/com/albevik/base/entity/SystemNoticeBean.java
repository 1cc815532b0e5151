/*
 * Holds one system notice with its send and end times, content, address and notify flag, plus a
 * school id and a read flag, and checks whether a given time falls inside the notice's window. The
 * time strings are compared with TimeUtils.compareTime using DateHelper.dateTimeFormat, so FSSJ,
 * JZSJ and any time passed in must all use that format. The no-argument check feeds the current
 * time string into the one-argument check.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import app.util.DateHelper;

import com.zenlavex.lib.utils.TimeUtils;

/**
 * 系统通知
 */
public class SystemNoticeBean {
    private String FSSJ;  //发送时间
    private String ID;  //标识
    private String JZSJ;  //截止时间
    private int SFTZ;   //是否通知
    private String TZDZ;  //通知地址
    private String XXNR;  //消息内容
    private String schoolId;

    /**
     * Two accessor pairs, getIsRead/setIsRead and isRead/setRead, read and write this one field.
     */
    private boolean isRead;



    public String getFSSJ() {
        return FSSJ;
    }

    public void setFSSJ(String FSSJ) {
        this.FSSJ = FSSJ;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getJZSJ() {
        return JZSJ;
    }

    public void setJZSJ(String JZSJ) {
        this.JZSJ = JZSJ;
    }

    public int getSFTZ() {
        return SFTZ;
    }

    public void setSFTZ(int SFTZ) {
        this.SFTZ = SFTZ;
    }

    public String getTZDZ() {
        return TZDZ;
    }

    public void setTZDZ(String TZDZ) {
        this.TZDZ = TZDZ;
    }

    public String getXXNR() {
        return XXNR;
    }

    public void setXXNR(String XXNR) {
        this.XXNR = XXNR;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean read) {
        isRead = read;
    }

    public SystemNoticeBean(String FSSJ, String ID, String JZSJ, int SFTZ, String TZDZ, String XXNR, String schoolId, boolean read) {
        this.FSSJ = FSSJ;
        this.ID = ID;
        this.JZSJ = JZSJ;
        this.SFTZ = SFTZ;
        this.TZDZ = TZDZ;
        this.XXNR = XXNR;
        this.schoolId = schoolId;
        isRead = read;
    }

    /**
     * 是否在有效时间内
     */
    public boolean isEffectiveTime(){
       // Uses the string from DateHelper.getNowDateTimeString(); if that string is empty, the
       // check returns false.
       return isEffectiveTime(DateHelper.getNowDateTimeString());
    }

    /**
     * 是否在有效时间内
     */
    public boolean isEffectiveTime(String time){
        // A null or empty time returns false at once. Otherwise both compareTime results must be
        // above -1. time is the first argument in the first call and JZSJ is first in the second,
        // so the two checks compare in opposite directions against the two bounds.
        if (TextUtils.isEmpty(time)){
            return false;
        }else {
            //当前时间在发送时间后 且在截止时间前
            return TimeUtils.compareTime(time,FSSJ,DateHelper.dateTimeFormat)>-1&& TimeUtils.compareTime(JZSJ,time,DateHelper.dateTimeFormat)>-1;
        }
    }


    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public SystemNoticeBean() {
    }

}
