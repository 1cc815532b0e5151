/*
 * Collects the filter values for one request as private fields with plain getters and setters. No
 * field carries @SerializedName, so any Gson conversion uses these exact field names, including
 * the upper-case ZCId beside the lower-case rest. Nothing is validated, and no setter depends on
 * another having run first.
 */
package com.albevik.growthcompass4.report.bean;

import com.albevik.base.entity.BaseBean;

public class EvaluateAnalysisRequest extends BaseBean {

    /**
     * String fields start null and stay so until their setter runs.
     */
    private String bjid;
    private String cztxid;
    /**
     * The int fields dxlx, nj, pjlx, sfczkc, sfwc, sslx and xqlx start at 0, so leaving one unset
     * looks the same as setting it to 0.
     */
    private int dxlx;
    /**
     * Dates are plain strings with no format check, and startDate and endDate are never compared
     * here, so any pair of values is accepted.
     */
    private String endDate;
    private String hdId;
    private String jdId;
    private int nj;
    /**
     * njId and nj are separate fields, one a string and one an int; setting one does not change
     * the other.
     */
    private String njId;
    private int pjlx;
    private int sfczkc;
    private int sfwc;
    private int sslx;
    private String ssxn;
    private String ssxx;
    private String startDate;
    private String taskid;
    private String txid;
    private String xkId;
    private String xqId;
    private int xqlx;
    private String zid;
    /**
     * Named in upper case unlike the other fields, so a name-based JSON key for it would be ZCId.
     */
    private String ZCId;

    public String getZCId() {
        return ZCId;
    }

    public void setZCId(String ZCId) {
        this.ZCId = ZCId;
    }

    public String getBjid() {
        return bjid;
    }

    public String getCztxid() {
        return cztxid;
    }

    public int getDxlx() {
        return dxlx;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getHdId() {
        return hdId;
    }

    public String getJdId() {
        return jdId;
    }

    public int getNj() {
        return nj;
    }

    public String getNjId() {
        return njId;
    }

    public int getPjlx() {
        return pjlx;
    }

    public int getSfczkc() {
        return sfczkc;
    }

    public int getSfwc() {
        return sfwc;
    }

    public int getSslx() {
        return sslx;
    }

    public String getSsxn() {
        return ssxn;
    }

    public String getSsxx() {
        return ssxx;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTaskid() {
        return taskid;
    }

    public String getTxid() {
        return txid;
    }

    public String getXkId() {
        return xkId;
    }

    public String getXqId() {
        return xqId;
    }

    public int getXqlx() {
        return xqlx;
    }

    public String getZid() {
        return zid;
    }

    public void setBjid(String bjid) {
        this.bjid = bjid;
    }

    public void setCztxid(String cztxid) {
        this.cztxid = cztxid;
    }

    public void setDxlx(int dxlx) {
        this.dxlx = dxlx;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setHdId(String hdId) {
        this.hdId = hdId;
    }

    public void setJdId(String jdId) {
        this.jdId = jdId;
    }

    public void setNj(int nj) {
        this.nj = nj;
    }

    public void setNjId(String njId) {
        this.njId = njId;
    }

    public void setPjlx(int pjlx) {
        this.pjlx = pjlx;
    }

    public void setSfczkc(int sfczkc) {
        this.sfczkc = sfczkc;
    }

    public void setSfwc(int sfwc) {
        this.sfwc = sfwc;
    }

    public void setSslx(int sslx) {
        this.sslx = sslx;
    }

    public void setSsxn(String ssxn) {
        this.ssxn = ssxn;
    }

    public void setSsxx(String ssxx) {
        this.ssxx = ssxx;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public void setTxid(String txid) {
        this.txid = txid;
    }

    public void setXkId(String xkId) {
        this.xkId = xkId;
    }

    public void setXqId(String xqId) {
        this.xqId = xqId;
    }

    public void setXqlx(int xqlx) {
        this.xqlx = xqlx;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }


}
