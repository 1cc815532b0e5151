/*
 * Stores a comment record under its raw codes. CommentBean maps the same keys PJNR, PJRLX, PJRQ
 * and XSId onto readable field names, so either type can take such an object.
 */
package com.albevik.growthcompass4.comment.bean;

public class CommentedBean {
    private String Id;
    private String PJNR;
    /**
     * PJRLX is an int, so an absent key leaves it at 0.
     */
    private int PJRLX;
    private String PJRQ;
    private String XSId;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getPJNR() {
        return PJNR;
    }

    public void setPJNR(String PJNR) {
        this.PJNR = PJNR;
    }

    public int getPJRLX() {
        return PJRLX;
    }

    public void setPJRLX(int PJRLX) {
        this.PJRLX = PJRLX;
    }

    public String getPJRQ() {
        return PJRQ;
    }

    public void setPJRQ(String PJRQ) {
        this.PJRQ = PJRQ;
    }

    public String getXSId() {
        return XSId;
    }

    public void setXSId(String XSId) {
        this.XSId = XSId;
    }
}
