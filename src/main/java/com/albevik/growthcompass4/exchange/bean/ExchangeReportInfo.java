/*
 * Holds one class's line in an exchange report: its id and name plus its exchange and transaction
 * counts, filled from JSON by field name.
 */
package com.albevik.growthcompass4.exchange.bean;

import com.google.gson.Gson;

public class ExchangeReportInfo {

    private String ClassId;
    private String ClassName;
    private int ExchangeCount;
    private int TransactionCount;

    /**
     * Parses with a fresh Gson on each call; keys must match the field names including case, and
     * missing counts come back as 0.
     */
    public static ExchangeReportInfo objectFromData(String str) {

        return new Gson().fromJson(str, ExchangeReportInfo.class);
    }

    public String getClassId() {
        return ClassId;
    }

    public String getClassName() {
        return ClassName;
    }

    public int getExchangeCount() {
        return ExchangeCount;
    }

    public int getTransactionCount() {
        return TransactionCount;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public void setExchangeCount(int ExchangeCount) {
        this.ExchangeCount = ExchangeCount;
    }

    public void setTransactionCount(int TransactionCount) {
        this.TransactionCount = TransactionCount;
    }

}
