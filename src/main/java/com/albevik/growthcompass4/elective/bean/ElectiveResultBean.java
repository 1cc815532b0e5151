/*
 * Holds four values Gson reads from one JSON object: the int counters Success and Failed, an int
 * ResultCode and a ResultMessage string. Fields are matched by exact name, so a missing key leaves
 * its int at 0 or the message null. Success and Failed are public, while the other two are reached
 * only through accessors.
 */
package com.albevik.growthcompass4.elective.bean;

import com.google.gson.Gson;

public class ElectiveResultBean {

    public int Failed;
    public int Success;
    private int ResultCode;
    private String ResultMessage;

    public static ElectiveResultBean objectFromData(String str) {

        return new Gson().fromJson(str, ElectiveResultBean.class);
    }

    public int getFailed() {
        return Failed;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public String getResultMessage() {
        return ResultMessage;
    }

    public int getSuccess() {
        return Success;
    }

    public void setFailed(int Failed) {
        this.Failed = Failed;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultMessage(String ResultMessage) {
        this.ResultMessage = ResultMessage;
    }

    public void setSuccess(int Success) {
        this.Success = Success;
    }
}
