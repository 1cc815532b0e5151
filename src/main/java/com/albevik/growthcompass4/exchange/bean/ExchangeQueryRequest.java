/*
 * Gathers the filter values for an exchange query: start and end dates, term, article id and name,
 * and the codes SSXN, SSXX, XQLX and XXBM. Callers fill it through public fields or setters before
 * it is sent.
 */
package com.albevik.growthcompass4.exchange.bean;

public class ExchangeQueryRequest {

    /**
     * Unset String fields stay null, so whatever serializes this request decides whether null
     * filters are left out or sent.
     */
    public String EndDate;
    /**
     * SSXN and XXBM are private and are reached only through their accessors, while the other
     * fields are public.
     */
    private String SSXN;
    public String SSXX;
    public String StartDate;
    public String TermId;
    public String WPId;
    public String WPMC;
    /**
     * An int, so it is 0 rather than null when never set, and 0 cannot be told apart from an
     * explicit 0.
     */
    public int XQLX;
    /**
     * Set only through setXXBM.
     */
    private String XXBM;

    public String getEndDate() {
        return EndDate;
    }

    public String getSSXN() {
        return SSXN;
    }

    public String getSSXX() {
        return SSXX;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getTermId() {
        return TermId;
    }

    public String getWPId() {
        return WPId;
    }

    public String getWPMC() {
        return WPMC;
    }

    public int getXQLX() {
        return XQLX;
    }

    public String getXXBM() {
        return XXBM;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public void setSSXN(String SSXN) {
        this.SSXN = SSXN;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public void setTermId(String TermId) {
        this.TermId = TermId;
    }

    public void setWPId(String WPId) {
        this.WPId = WPId;
    }

    public void setWPMC(String WPMC) {
        this.WPMC = WPMC;
    }

    public void setXQLX(int XQLX) {
        this.XQLX = XQLX;
    }

    public void setXXBM(String XXBM) {
        this.XXBM = XXBM;
    }
}
