/*
 * Holds the parameters of a per-stage personal list query and extends BaseBean. All fields are
 * private, with plain getters and setters and no validation.
 */
package com.albevik.growthcompass4.report.bean;

import com.albevik.base.entity.BaseBean;

public class PersonalListByStageRequest extends BaseBean {

    private String BJId;
    private String HdID;
    private String JDId;
    private String XkID;
    private String SSXN;
    private String SSXX;
    private String XQId;
    /**
     * XQLX is an int, so an unset value is 0 rather than null, unlike the string fields.
     */
    private int XQLX;

    public String getBJId() {
        return BJId;
    }

    public String getHdID() {
        return HdID;
    }

    /**
     * The accessor pair is spelled JdID while the field is JDId. Bean-style tools therefore see a
     * property named jdID, whereas reflection on fields sees JDId.
     */
    public String getJdID() {
        return JDId;
    }

    public String getSSXN() {
        return SSXN;
    }

    public String getSSXX() {
        return SSXX;
    }

    public String getXQId() {
        return XQId;
    }

    public int getXQLX() {
        return XQLX;
    }

    public String getXkID() {
        return XkID;
    }

    public void setBJId(String BJId) {
        this.BJId = BJId;
    }

    public void setHdID(String hdID) {
        HdID = hdID;
    }

    public void setJdID(String jdID) {
        JDId = jdID;
    }

    public void setSSXN(String SSXN) {
        this.SSXN = SSXN;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    public void setXQId(String XQId) {
        this.XQId = XQId;
    }

    public void setXQLX(int XQLX) {
        this.XQLX = XQLX;
    }

    public void setXkID(String xkID) {
        XkID = xkID;
    }
}
