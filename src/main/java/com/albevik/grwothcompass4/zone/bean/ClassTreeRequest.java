/*
 * Request body of string identifiers plus an int XQLX, filled through setters; it has the same
 * fields as ClassRankRequest except NJId.
 */
package com.albevik.grwothcompass4.zone.bean;

public class ClassTreeRequest {

    private String SSXX;
    private String SSXN;
    private String SSXQ;
    private String SSBJ;
    /**
     * Stays 0 until setXQLX is called.
     */
    private int XQLX; //学期类型
    private String XXBM;

    /**
     * Like setBJId, this reaches the field SSBJ, so the value is held under that name rather than
     * BJId.
     */
    public String getBJId() {
        return SSBJ;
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

    public int getXQLX() {
        return XQLX;
    }

    public String getXXBM() {
        return XXBM;
    }

    public void setBJId(String BJId) {
        this.SSBJ = BJId;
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

    public void setXQLX(int XQLX) {
        this.XQLX = XQLX;
    }

    public void setXXBM(String XXBM) {
        this.XXBM = XXBM;
    }
}
