/*
 * Holds the parameters of a plan analysis query and extends BaseBean. It has eight private
 * lower-case string fields with plain getters and setters.
 */
package com.albevik.growthcompass4.report.bean;

import com.albevik.base.entity.BaseBean;

public class PlanAnalysisRequest extends BaseBean {


    private String ssxn;
    private String ssxx;
    private String endDate;
    private String hdid;
    private String njid;
    private String ssxq;
    /**
     * startDate and endDate are plain strings. The class checks neither their format nor that the
     * start comes before the end, so callers must supply both in whatever form the receiver
     * expects.
     */
    private String startDate;
    /**
     * xqlx is a string here, so an unset value is null, not 0 as it is for the int field XQLX in
     * PersonalListByStageRequest.
     */
    private String xqlx;

    public String getEndDate() {
        return endDate;
    }

    public String getHdid() {
        return hdid;
    }

    public String getNjid() {
        return njid;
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

    public String getXqlx() {
        return xqlx;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setHdid(String hdid) {
        this.hdid = hdid;
    }

    public void setNjid(String njid) {
        this.njid = njid;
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

    public void setXqlx(String xqlx) {
        this.xqlx = xqlx;
    }
}
