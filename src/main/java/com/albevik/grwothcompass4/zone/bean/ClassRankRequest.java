/*
 * Request body of string identifiers plus an int XQLX, filled through setters; the BJId accessors
 * are the only way to reach the private SSBJ field.
 */
package com.albevik.grwothcompass4.zone.bean;

public class ClassRankRequest {
    /**
     * SSXN :
     * SSBJ :
     * NJId :
     * SSXQ :
     * SSXX :
     * XQLX :
     * XXBM :
     */

    private String SSXN;
    /**
     * A value given to setBJId lands in this field, so any name-based mapping of fields sees it as
     * SSBJ, not BJId.
     */
    private String SSBJ;
    private String NJId;
    private String SSXQ;
    private String SSXX;
    /**
     * Stays 0 until setXQLX is called.
     */
    private int XQLX;
    private String XXBM;

    public String getBJId() {
        return SSBJ;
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

    public int getXQLX() {
        return XQLX;
    }

    public String getXXBM() {
        return XXBM;
    }

    public void setBJId(String BJId) {
        this.SSBJ = BJId;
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

    public void setXQLX(int XQLX) {
        this.XQLX = XQLX;
    }

    public void setXXBM(String XXBM) {
        this.XXBM = XXBM;
    }
}
