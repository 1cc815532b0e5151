/*
 * Mutable holder for one teacher verification of a homework. All fields start null and the
 * accessors pass values through unchanged, so any check or default must be applied by whoever
 * fills the request.
 */
package com.albevik.growthcompass4.homework.bean;

import java.util.List;

/**
 * Body of TeacherVerifyHomeWork: the level (ZYDJId) and remark (SHBZ) a teacher gives the
 * completions of some students (XSIds) for one homework (ZYId).
 */
public class HomeworkVertifyRequest {

    private String SHR;
    private String JSId;
    private String ZYDJId;
    /**
     * setXSIds keeps the list it is given, so changes the caller makes afterwards also change this
     * request. The field is null until it is set.
     */
    private List<String> XSIds;
    private String ZYId;
    private String SSXQ;
    private String SSXX;
    private String SHBZ;
    private String NJId;

    public String getSHR() {
        return SHR;
    }

    public void setSHR(String SHR) {
        this.SHR = SHR;
    }

    public String getJSId() {
        return JSId;
    }

    public void setJSId(String JSId) {
        this.JSId = JSId;
    }

    public String getZYDJId() {
        return ZYDJId;
    }

    public void setZYDJId(String ZYDJId) {
        this.ZYDJId = ZYDJId;
    }

    public List<String> getXSIds() {
        return XSIds;
    }

    public void setXSIds(List<String> XSIds) {
        this.XSIds = XSIds;
    }

    public String getZYId() {
        return ZYId;
    }

    public void setZYId(String ZYId) {
        this.ZYId = ZYId;
    }

    public String getSSXQ() {
        return SSXQ;
    }

    public void setSSXQ(String SSXQ) {
        this.SSXQ = SSXQ;
    }

    public String getSSXX() {
        return SSXX;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    public String getSHBZ() {
        return SHBZ;
    }

    public void setSHBZ(String SHBZ) {
        this.SHBZ = SHBZ;
    }

    public String getNJId() {
        return NJId;
    }

    public void setNJId(String NJId) {
        this.NJId = NJId;
    }
}
