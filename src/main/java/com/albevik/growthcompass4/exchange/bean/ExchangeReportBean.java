/*
 * Holds an exchange report read from JSON: a free-text comment, two report-wide totals and a list
 * of per-class ExchangeReportInfo entries.
 */
package com.albevik.growthcompass4.exchange.bean;

import com.google.gson.Gson;

import java.util.List;

public class ExchangeReportBean {

    private String Comment;
    /**
     * Gson builds each element as an ExchangeReportInfo from the declared generic type; the list
     * stays null if the key is absent.
     */
    private List<ExchangeReportInfo> ExchangeArticleRecordCountList;
    public int TotalExchangeCount;


    public int TotalTransactionCount;



    /**
     * Makes a new Gson on every call, so the JSON keys must match these capitalized field names
     * exactly. A missing key leaves a count at 0 and a reference at null.
     */
    public static ExchangeReportBean objectFromData(String str) {

        return new Gson().fromJson(str, ExchangeReportBean.class);
    }

    public String getComment() {
        return Comment;
    }

    public List<ExchangeReportInfo> getExchangeArticleRecordCountList() {
        return ExchangeArticleRecordCountList;
    }

    public int getTotalExchangeCount() {
        return TotalExchangeCount;
    }

    public int getTotalTransactionCount() {
        return TotalTransactionCount;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    public void setExchangeArticleRecordCountList(List<ExchangeReportInfo> ExchangeArticleRecordCountList) {
        this.ExchangeArticleRecordCountList = ExchangeArticleRecordCountList;
    }

    public void setTotalExchangeCount(int TotalExchangeCount) {
        this.TotalExchangeCount = TotalExchangeCount;
    }

    public void setTotalTransactionCount(int TotalTransactionCount) {
        this.TotalTransactionCount = TotalTransactionCount;
    }

}
