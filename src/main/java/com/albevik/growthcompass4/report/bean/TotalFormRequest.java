/*
 * Collects the query parameters of a total-form request on top of BaseBean, through plain getters
 * and setters. No field is annotated, so any Gson encoding uses the names exactly as spelled,
 * mixing upper-case XZCYFS, CYLB and GLLX with lower-case ones. String fields that are never set
 * stay null, which Gson's default settings leave out of the output. Int fields that are never set
 * stay 0 and are still written.
 */
package com.albevik.growthcompass4.report.bean;

import com.albevik.base.entity.BaseBean;

public class TotalFormRequest extends BaseBean {

    /**
     * Every int here defaults to 0 when its setter is never called. An encoded request therefore
     * carries 0 for it instead of leaving the key out.
     */
    private int XZCYFS;
    private String bjid;
    private String ssxx;
    private String ssxn;
    private int CYLB;
    private int GLLX;
    private int hdlx;
    private String hdid;
    private int xqlx;
    private String ssxq;
    private String xqid;
    private String xxbm;
    private String zcid;
    /**
     * startDate and endDate are stored exactly as given, with no parsing and no check on their
     * format or order.
     */
    private String startDate;
    private String endDate;
    private String courseId;

    //班评季度性
    private int bpjdxlx;

    public String getBjid() {
        return bjid;
    }

    public int getBpjdxlx() {
        return bpjdxlx;
    }

    public int getCYLB() {
        return CYLB;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getGLLX() {
        return GLLX;
    }

    public String getHdid() {
        return hdid;
    }

    public int getHdlx() {
        return hdlx;
    }

    public String getSsxn() {
        return ssxn;
    }

    public String getSsxq() {
        return ssxq;
    }

    public String getSsxx() {
        return ssxx;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getXZCYFS() {
        return XZCYFS;
    }

    public String getXqid() {
        return xqid;
    }

    public int getXqlx() {
        return xqlx;
    }

    public String getXxbm() {
        return xxbm;
    }

    public String getZcid() {
        return zcid;
    }

    public void setBjid(String bjid) {
        this.bjid = bjid;
    }

    public void setBpjdxlx(int bpjdxlx) {
        this.bpjdxlx = bpjdxlx;
    }

    public void setCYLB(int CYLB) {
        this.CYLB = CYLB;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGLLX(int GLLX) {
        this.GLLX = GLLX;
    }

    public void setHdid(String hdid) {
        this.hdid = hdid;
    }

    public void setHdlx(int hdlx) {
        this.hdlx = hdlx;
    }

    public void setSsxn(String ssxn) {
        this.ssxn = ssxn;
    }

    public void setSsxq(String ssxq) {
        this.ssxq = ssxq;
    }

    public void setSsxx(String ssxx) {
        this.ssxx = ssxx;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setXZCYFS(int XZCYFS) {
        this.XZCYFS = XZCYFS;
    }

    public void setXqid(String xqid) {
        this.xqid = xqid;
    }

    public void setXqlx(int xqlx) {
        this.xqlx = xqlx;
    }

    public void setXxbm(String xxbm) {
        this.xxbm = xxbm;
    }

    public void setZcid(String zcid) {
        this.zcid = zcid;
    }
}
