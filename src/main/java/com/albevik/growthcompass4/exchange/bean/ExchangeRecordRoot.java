/*
 * Wraps one response: a list of exchange records plus summary counts and a remark, parsed from
 * JSON with Gson. ExchangeRecordList holds the rows for TransactionRecordsByManagerAdapter, and
 * the int counters stand beside it. Nothing here works out the counters from the list, so they
 * show whatever the JSON sent.
 */
package com.albevik.growthcompass4.exchange.bean;

import com.google.gson.Gson;

import java.util.List;

public class ExchangeRecordRoot {


    /**
     * Makes a new Gson per call. The nested records are parsed as ExchangeRecordBean by the same
     * field-name rules.
     */
    public static ExchangeRecordRoot objectFromData(String str) {
        return new Gson().fromJson(str, ExchangeRecordRoot.class);
    }

    /**
     * The counters default to 0 when their keys are missing, so a 0 cannot be told apart from an
     * absent value.
     */
    private int Complete;
    private int ExchangeCancel;
    private int ExchangeNotFinish;
    /**
     * Public and null if the JSON had no ExchangeRecordList key, so check for null before handing
     * it to an adapter.
     */
    public List<ExchangeRecordBean> ExchangeRecordList;
    private int Notcomplete;
    /**
     * Public, like the list, and null when absent.
     */
    public String RemarkContent;
    private int StudentNumber;
    private int SunNumber;

    public int getComplete() {
        return Complete;
    }

    public int getExchangeCancel() {
        return ExchangeCancel;
    }

    public int getExchangeNotFinish() {
        return ExchangeNotFinish;
    }

    /**
     * Returns the field itself, so changes to the returned list change this object's list.
     */
    public List<ExchangeRecordBean> getExchangeRecordList() {
        return ExchangeRecordList;
    }

    public int getNotcomplete() {
        return Notcomplete;
    }

    public String getRemarkContent() {
        return RemarkContent;
    }

    public int getStudentNumber() {
        return StudentNumber;
    }

    public int getSunNumber() {
        return SunNumber;
    }

    public void setComplete(int Complete) {
        this.Complete = Complete;
    }

    public void setExchangeCancel(int ExchangeCancel) {
        this.ExchangeCancel = ExchangeCancel;
    }

    public void setExchangeNotFinish(int ExchangeNotFinish) {
        this.ExchangeNotFinish = ExchangeNotFinish;
    }

    /**
     * Replaces the list reference without copying it, so the caller and this object share one
     * list.
     */
    public void setExchangeRecordList(List<ExchangeRecordBean> ExchangeRecordList) {
        this.ExchangeRecordList = ExchangeRecordList;
    }

    public void setNotcomplete(int Notcomplete) {
        this.Notcomplete = Notcomplete;
    }

    public void setRemarkContent(String RemarkContent) {
        this.RemarkContent = RemarkContent;
    }

    public void setStudentNumber(int StudentNumber) {
        this.StudentNumber = StudentNumber;
    }

    public void setSunNumber(int SunNumber) {
        this.SunNumber = SunNumber;
    }


}
