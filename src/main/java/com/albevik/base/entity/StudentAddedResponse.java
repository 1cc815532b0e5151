/*
 * Holds one JSON object decoded by Gson through objectFromData, with one field per key and a
 * getter and setter for each. There is no @SerializedName, so each field name, including its case,
 * must equal its JSON key for the value to be filled; keys with no matching field are dropped.
 * When a key is missing, String and Object fields stay null and int fields stay 0, so a caller
 * cannot tell a missing int from an explicit 0.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;

public class StudentAddedResponse {
    /**
     * Gson finds these fields by reflection. Renaming one, even only its case as with Id, quietly
     * stops that key from being filled.
     */
    private String CJR;
    private String CJSJ;
    private String CSRQ;
    private String EWM;
    private String Id;
    private String JG;
    private String JZZH;
    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON holds: a String, a Double
     * for any number, a Boolean, a LinkedTreeMap for an object or an ArrayList for an array.
     * Callers must check the type before casting.
     */
    private Object KH;
    private String LXDH;
    private String MZ;
    /**
     * Primitive int: an absent key or a JSON null leaves 0, and a non-integer number such as 1.5
     * makes Gson throw while parsing.
     */
    private int PXH;
    private int SFBY;
    private int SFSC;
    private String SFZJH;
    private int SFZZ;
    private String SJHM;
    private String SSBJ;
    private String SSNJ;
    private String SSXX;
    /**
     * Follows the same Object mapping as KH, and so does ZPSLT.
     */
    private Object SSXZ;
    private int SYZT;
    private int XBM;
    private String XH;
    private String XJH;
    private String XM;
    private String XMPY;
    private String XZZ;
    private String ZP;
    private Object ZPSLT;

    /**
     * Builds a new default Gson on each call. A null or empty string yields null rather than an
     * object, and malformed JSON throws JsonSyntaxException, so callers must handle both.
     */
    public static StudentAddedResponse objectFromData(String str) {

        return new Gson().fromJson(str, StudentAddedResponse.class);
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

    public String getCSRQ() {
        return CSRQ;
    }

    public void setCSRQ(String CSRQ) {
        this.CSRQ = CSRQ;
    }

    public String getEWM() {
        return EWM;
    }

    public void setEWM(String EWM) {
        this.EWM = EWM;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getJG() {
        return JG;
    }

    public void setJG(String JG) {
        this.JG = JG;
    }

    public String getJZZH() {
        return JZZH;
    }

    public void setJZZH(String JZZH) {
        this.JZZH = JZZH;
    }

    public Object getKH() {
        return KH;
    }

    public void setKH(Object KH) {
        this.KH = KH;
    }

    public String getLXDH() {
        return LXDH;
    }

    public void setLXDH(String LXDH) {
        this.LXDH = LXDH;
    }

    public String getMZ() {
        return MZ;
    }

    public void setMZ(String MZ) {
        this.MZ = MZ;
    }

    public int getPXH() {
        return PXH;
    }

    public void setPXH(int PXH) {
        this.PXH = PXH;
    }

    public int getSFBY() {
        return SFBY;
    }

    public void setSFBY(int SFBY) {
        this.SFBY = SFBY;
    }

    public int getSFSC() {
        return SFSC;
    }

    public void setSFSC(int SFSC) {
        this.SFSC = SFSC;
    }

    public String getSFZJH() {
        return SFZJH;
    }

    public void setSFZJH(String SFZJH) {
        this.SFZJH = SFZJH;
    }

    public int getSFZZ() {
        return SFZZ;
    }

    public void setSFZZ(int SFZZ) {
        this.SFZZ = SFZZ;
    }

    public String getSJHM() {
        return SJHM;
    }

    public void setSJHM(String SJHM) {
        this.SJHM = SJHM;
    }

    public String getSSBJ() {
        return SSBJ;
    }

    public void setSSBJ(String SSBJ) {
        this.SSBJ = SSBJ;
    }

    public String getSSNJ() {
        return SSNJ;
    }

    public void setSSNJ(String SSNJ) {
        this.SSNJ = SSNJ;
    }

    public String getSSXX() {
        return SSXX;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    public Object getSSXZ() {
        return SSXZ;
    }

    public void setSSXZ(Object SSXZ) {
        this.SSXZ = SSXZ;
    }

    public int getSYZT() {
        return SYZT;
    }

    public void setSYZT(int SYZT) {
        this.SYZT = SYZT;
    }

    public int getXBM() {
        return XBM;
    }

    public void setXBM(int XBM) {
        this.XBM = XBM;
    }

    public String getXH() {
        return XH;
    }

    public void setXH(String XH) {
        this.XH = XH;
    }

    public String getXJH() {
        return XJH;
    }

    public void setXJH(String XJH) {
        this.XJH = XJH;
    }

    public String getXM() {
        return XM;
    }

    public void setXM(String XM) {
        this.XM = XM;
    }

    public String getXMPY() {
        return XMPY;
    }

    public void setXMPY(String XMPY) {
        this.XMPY = XMPY;
    }

    public String getXZZ() {
        return XZZ;
    }

    public void setXZZ(String XZZ) {
        this.XZZ = XZZ;
    }

    public String getZP() {
        return ZP;
    }

    public void setZP(String ZP) {
        this.ZP = ZP;
    }

    public Object getZPSLT() {
        return ZPSLT;
    }

    public void setZPSLT(Object ZPSLT) {
        this.ZPSLT = ZPSLT;
    }
}
