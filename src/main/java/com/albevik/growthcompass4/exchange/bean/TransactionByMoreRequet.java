/*
 * Holds a list of ids together with several string and int fields. The Id list is reachable under
 * two accessor names, getId/setId and getIdList/setIdList, which read and write the one same
 * field.
 */
package com.albevik.growthcompass4.exchange.bean;

import java.util.List;

public class TransactionByMoreRequet {

    private List<String> Id;
    private String JYR;
    private String JYRXM;
    private String SSXN;
    private int XQLX;
    private String XXBM;



    public List<String> getId() {
        return Id;
    }

    /**
     * Returns the same list object as getId, so changes made through either reference show through
     * both.
     */
    public List<String> getIdList() {
        return Id;
    }

    public String getJYR() {
        return JYR;
    }

    public String getJYRXM() {
        return JYRXM;
    }

    public String getSSXN() {
        return SSXN;
    }

    public int getXQLX() {
        return XQLX;
    }

    public String getXXBM() {
        return XXBM;
    }

    public void setId(List<String> id) {
        Id = id;
    }

    /**
     * Assigns the same Id field as setId, so whichever of the two setters runs last decides the
     * list.
     */
    public void setIdList(List<String> idList) {
        this.Id = idList;
    }

    public void setJYR(String JYR) {
        this.JYR = JYR;
    }

    public void setJYRXM(String JYRXM) {
        this.JYRXM = JYRXM;
    }

    public void setSSXN(String SSXN) {
        this.SSXN = SSXN;
    }

    public void setXQLX(int XQLX) {
        this.XQLX = XQLX;
    }

    public void setXXBM(String XXBM) {
        this.XXBM = XXBM;
    }
}
