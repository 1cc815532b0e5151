/*
 * Holds two string values with plain accessors and no checks; both stay null until their setters
 * are called.
 */
package com.albevik.base.entity.quarerix;

/**
 * 成长报告模板请求: school (SSXX) and term (XQID).
 */
public class QuareRixTemplateRequest {
    private String SSXX;
    private String XQID;

    public String getSSXX() {
        return SSXX;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    public String getXQID() {
        return XQID;
    }

    public void setXQID(String XQID) {
        this.XQID = XQID;
    }
}
