/*
 * Holds one record parsed from JSON by Gson with exact field-name matching, and picks which of two
 * image paths to use.
 */
package com.albevik.grwothcompass4.zone.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

public class GrowthAdvanceInfo {

    private String CJR;
    private String CJSJ;
    /**
     * Id, QSX and SFSC are ints, so missing keys leave them at 0 rather than null.
     */
    private int Id;
    private String MC;
    private int QSX;
    private int SFSC;
    private String SSCZS;
    private String SSXX;
    private String ThreeBTP;
    private String TwoBTP;

    public static GrowthAdvanceInfo objectFromData(String str) {

        return new Gson().fromJson(str, GrowthAdvanceInfo.class);
    }

    public String getCJR() {
        return CJR;
    }

    public String getCJSJ() {
        return CJSJ;
    }

    public int getId() {
        return Id;
    }

    /**
     * Returns ThreeBTP unless TextUtils.isEmpty finds it null or empty, and TwoBTP otherwise; for
     * example ThreeBTP null with TwoBTP "b.png" gives "b.png", while both set gives ThreeBTP. If
     * both are empty the result is TwoBTP as it stands, which may be null.
     */
    public String getImagePath(){
        return TextUtils.isEmpty(ThreeBTP)?TwoBTP:ThreeBTP;
    }

    public String getMC() {
        return MC;
    }

    public int getQSX() {
        return QSX;
    }

    public int getSFSC() {
        return SFSC;
    }

    public String getSSCZS() {
        return SSCZS;
    }

    public String getSSXX() {
        return SSXX;
    }

    public String getThreeBTP() {
        return ThreeBTP;
    }

    public String getTwoBTP() {
        return TwoBTP;
    }

    public void setCJR(String CJR) {
        this.CJR = CJR;
    }

    public void setCJSJ(String CJSJ) {
        this.CJSJ = CJSJ;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setMC(String MC) {
        this.MC = MC;
    }

    public void setQSX(int QSX) {
        this.QSX = QSX;
    }

    public void setSFSC(int SFSC) {
        this.SFSC = SFSC;
    }

    public void setSSCZS(String SSCZS) {
        this.SSCZS = SSCZS;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    public void setThreeBTP(String ThreeBTP) {
        this.ThreeBTP = ThreeBTP;
    }

    public void setTwoBTP(String TwoBTP) {
        this.TwoBTP = TwoBTP;
    }
}
