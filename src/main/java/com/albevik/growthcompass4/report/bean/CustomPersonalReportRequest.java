/*
 * Gathers the parameters of one request as public fields that also have matching getters and
 * setters. No value is checked or defaulted here; string ids stay null and the int fields stay 0
 * until set.
 */
package com.albevik.growthcompass4.report.bean;

import com.albevik.base.entity.BaseBean;

public class CustomPersonalReportRequest extends BaseBean {
    /**
     * Fields are public, so callers may bypass the setters; both routes change the same storage.
     */
    public  String classId;
    public  String FZBId;
    public  String HDId;
    /**
     * HDXS, IndexClassify and XQLX are primitives, so an unset value cannot be told apart from an
     * explicit 0.
     */
    public  int HDXS;
    public  int IndexClassify;
    public  String JDId;
    public  String KCId;
    public  String SSXN;
    public  String SSXX;
    public int XQLX;
    public  String XSId;
    public  String XXBM;
    public  String ZHDId;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getFZBId() {
        return FZBId;
    }

    public void setFZBId(String FZBId) {
        this.FZBId = FZBId;
    }

    public String getHDId() {
        return HDId;
    }

    public void setHDId(String HDId) {
        this.HDId = HDId;
    }

    public int getHDXS() {
        return HDXS;
    }

    public void setHDXS(int HDXS) {
        this.HDXS = HDXS;
    }

    public int getIndexClassify() {
        return IndexClassify;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment targets the field
     * IndexClassify without needing this.
     */
    public void setIndexClassify(int indexClassify) {
        IndexClassify = indexClassify;
    }

    public String getJDId() {
        return JDId;
    }

    public void setJDId(String JDId) {
        this.JDId = JDId;
    }

    public String getKCId() {
        return KCId;
    }

    public void setKCId(String KCId) {
        this.KCId = KCId;
    }

    public String getSSXN() {
        return SSXN;
    }

    public void setSSXN(String SSXN) {
        this.SSXN = SSXN;
    }

    public String getSSXX() {
        return SSXX;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    public int getXQLX() {
        return XQLX;
    }

    public void setXQLX(int XQLX) {
        this.XQLX = XQLX;
    }

    public String getXSId() {
        return XSId;
    }

    public void setXSId(String XSId) {
        this.XSId = XSId;
    }

    public String getXXBM() {
        return XXBM;
    }

    public void setXXBM(String XXBM) {
        this.XXBM = XXBM;
    }

    public String getZHDId() {
        return ZHDId;
    }

    public void setZHDId(String ZHDId) {
        this.ZHDId = ZHDId;
    }
}
