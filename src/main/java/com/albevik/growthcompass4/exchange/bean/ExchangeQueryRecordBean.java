/*
 * Holds one query result row with JYSL, WPId and WPMC.
 */
package com.albevik.growthcompass4.exchange.bean;

public class ExchangeQueryRecordBean {

    /**
     * All fields are public and also have accessors, so both ways of reading and writing reach the
     * same values.
     */
    public int JYSL;
    public String WPId;
    public String WPMC;

    public int getJYSL() {
        return JYSL;
    }

    public String getWPId() {
        return WPId;
    }

    public String getWPMC() {
        return WPMC;
    }

    public void setJYSL(int JYSL) {
        this.JYSL = JYSL;
    }

    public void setWPId(String WPId) {
        this.WPId = WPId;
    }

    public void setWPMC(String WPMC) {
        this.WPMC = WPMC;
    }
}
