/*
 * Holds the body submitted for a scan evaluation. It gathers student, class, grade, teacher, term
 * and course identifiers together with the evaluated index entries in ZBList. Every field is
 * public and also has a getter and setter, so callers may write either way, and both touch the
 * same state. No field has @SerializedName, so under name-based serialization each field name,
 * such as BJId or WeekNumber, is itself the key.
 */
package com.albevik.base.entity;

import java.util.List;

/**
 * 扫码评价-评价内容提交
 */
public class ScanEvaluateRequest
{

    public String BJId;
    public int GLNJ;
    public String Id;
    public String JSId;
    public String KCMC;
    public String NJId;
    public String SSXN;
    public String SSXQ;
    public String SSXX;
    /**
     * WeekNumber, GLNJ, XQLX and ZBJB are ints and default to 0 when never set.
     */
    public int WeekNumber;
    public int XQLX;
    public String XSId;
    public String XSXH;
    public String XSXM;
    public String XXBM;
    public int ZBJB;
    /**
     * A list of strings. It stays null until set, and the getter returns the same reference rather
     * than a copy.
     */
    public List<String> XSCYKFHD;
    /**
     * Each entry is a ScanEvaIndexInfo carrying its own score DF. The getter returns the stored
     * list itself, so changes made through it alter this request.
     */
    public List<ScanEvaIndexInfo> ZBList;

    public String getBJId() {
        return BJId;
    }

    public int getGLNJ() {
        return GLNJ;
    }

    public String getId() {
        return Id;
    }

    public String getJSId() {
        return JSId;
    }

    public String getKCMC() {
        return KCMC;
    }

    public String getNJId() {
        return NJId;
    }

    public String getSSXN() {
        return SSXN;
    }

    public String getSSXQ() {
        return SSXQ;
    }

    public String getSSXX() {
        return SSXX;
    }

    public int getWeekNumber() {
        return WeekNumber;
    }

    public int getXQLX() {
        return XQLX;
    }

    public List<String> getXSCYKFHD() {
        return XSCYKFHD;
    }

    public String getXSId() {
        return XSId;
    }

    public String getXSXH() {
        return XSXH;
    }

    public String getXSXM() {
        return XSXM;
    }

    public String getXXBM() {
        return XXBM;
    }

    public int getZBJB() {
        return ZBJB;
    }

    public List<ScanEvaIndexInfo> getZBList() {
        return ZBList;
    }

    public void setBJId(String BJId) {
        this.BJId = BJId;
    }

    public void setGLNJ(int GLNJ) {
        this.GLNJ = GLNJ;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setJSId(String JSId) {
        this.JSId = JSId;
    }

    public void setKCMC(String KCMC) {
        this.KCMC = KCMC;
    }

    public void setNJId(String NJId) {
        this.NJId = NJId;
    }

    public void setSSXN(String SSXN) {
        this.SSXN = SSXN;
    }

    public void setSSXQ(String SSXQ) {
        this.SSXQ = SSXQ;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    public void setWeekNumber(int WeekNumber) {
        this.WeekNumber = WeekNumber;
    }

    public void setXQLX(int XQLX) {
        this.XQLX = XQLX;
    }

    public void setXSCYKFHD(List<String> XSCYKFHD) {
        this.XSCYKFHD = XSCYKFHD;
    }

    public void setXSId(String XSId) {
        this.XSId = XSId;
    }

    public void setXSXH(String XSXH) {
        this.XSXH = XSXH;
    }

    public void setXSXM(String XSXM) {
        this.XSXM = XSXM;
    }

    public void setXXBM(String XXBM) {
        this.XXBM = XXBM;
    }

    public void setZBJB(int ZBJB) {
        this.ZBJB = ZBJB;
    }

    public void setZBList(List<ScanEvaIndexInfo> ZBList) {
        this.ZBList = ZBList;
    }
}
