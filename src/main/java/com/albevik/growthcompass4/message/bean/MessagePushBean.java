/*
 * Carries one pushed-message record decoded from JSON by objectFromData, with a getter and a
 * setter per field and no logic between them. No field carries @SerializedName, so Gson matches
 * each JSON key to a field of exactly the same spelling and case, such as Id or KHDId; a key
 * spelled differently is silently ignored and its field keeps its default.
 */
package com.albevik.growthcompass4.message.bean;

import com.google.gson.Gson;

public class MessagePushBean {

    /**
     * The four int fields CBFS, SBPT, XXLX and XXZT become 0 when their key is absent, which
     * cannot be told apart from an explicit 0. The string fields become null instead.
     */
    private int CBFS;
    private String FJSX;
    private String FSSJ;
    private String Id;
    private String KHDId;
    private int SBPT;
    private String SSXQ;
    private String SSXX;
    private String TZBT;
    private String TZNR;
    private String XXFHZ;
    private int XXLX;
    private String XXNR;
    private int XXZT;
    private String YFSSJ;
    private String YHBM;
    private String YHId;

    /**
     * A new Gson is built per call. Invalid JSON throws JsonSyntaxException rather than returning
     * a partly filled object.
     */
    public static MessagePushBean objectFromData(String str) {

        return new Gson().fromJson(str, MessagePushBean.class);
    }

    public int getCBFS() {
        return CBFS;
    }

    public String getFJSX() {
        return FJSX;
    }

    public String getFSSJ() {
        return FSSJ;
    }

    public String getId() {
        return Id;
    }

    public String getKHDId() {
        return KHDId;
    }

    public int getSBPT() {
        return SBPT;
    }

    public String getSSXQ() {
        return SSXQ;
    }

    public String getSSXX() {
        return SSXX;
    }

    public String getTZBT() {
        return TZBT;
    }

    public String getTZNR() {
        return TZNR;
    }

    public String getXXFHZ() {
        return XXFHZ;
    }

    public int getXXLX() {
        return XXLX;
    }

    public String getXXNR() {
        return XXNR;
    }

    public int getXXZT() {
        return XXZT;
    }

    public String getYFSSJ() {
        return YFSSJ;
    }

    public String getYHBM() {
        return YHBM;
    }

    /**
     * YHBQ is read here before its declaration at the end of the class, which Java permits for
     * fields used inside methods.
     */
    public String getYHBQ() {
        return YHBQ;
    }

    public String getYHId() {
        return YHId;
    }

    public void setCBFS(int CBFS) {
        this.CBFS = CBFS;
    }

    public void setFJSX(String FJSX) {
        this.FJSX = FJSX;
    }

    public void setFSSJ(String FSSJ) {
        this.FSSJ = FSSJ;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setKHDId(String KHDId) {
        this.KHDId = KHDId;
    }

    public void setSBPT(int SBPT) {
        this.SBPT = SBPT;
    }

    public void setSSXQ(String SSXQ) {
        this.SSXQ = SSXQ;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    public void setTZBT(String TZBT) {
        this.TZBT = TZBT;
    }

    public void setTZNR(String TZNR) {
        this.TZNR = TZNR;
    }

    public void setXXFHZ(String XXFHZ) {
        this.XXFHZ = XXFHZ;
    }

    public void setXXLX(int XXLX) {
        this.XXLX = XXLX;
    }

    public void setXXNR(String XXNR) {
        this.XXNR = XXNR;
    }

    public void setXXZT(int XXZT) {
        this.XXZT = XXZT;
    }

    public void setYFSSJ(String YFSSJ) {
        this.YFSSJ = YFSSJ;
    }

    public void setYHBM(String YHBM) {
        this.YHBM = YHBM;
    }

    public void setYHBQ(String YHBQ) {
        this.YHBQ = YHBQ;
    }

    public void setYHId(String YHId) {
        this.YHId = YHId;
    }

    /**
     * Gson binds this field to the JSON key YHBQ just like the fields declared above; its position
     * in the class makes no difference to mapping.
     */
    private String YHBQ;
}
