/*
 * Holds one row of a plan analysis result, with BJID, className and the three int values WWCXSS,
 * XSZS and YWCCI. The class only stores and returns values, so int fields that are never set stay
 * 0.
 */
package com.albevik.growthcompass4.report.bean;

public class PlanAnalysisBean {

    private String BJID;
    private String className;
    private int WWCXSS;
    private int XSZS;
    private int YWCCI;

    public String getBJID() {
        return BJID;
    }

    public String getClassName() {
        return className;
    }

    public int getWWCXSS() {
        return WWCXSS;
    }

    public int getXSZS() {
        return XSZS;
    }

    public int getYWCCI() {
        return YWCCI;
    }

    public void setBJID(String BJID) {
        this.BJID = BJID;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setWWCXSS(int WWCXSS) {
        this.WWCXSS = WWCXSS;
    }

    public void setXSZS(int XSZS) {
        this.XSZS = XSZS;
    }

    public void setYWCCI(int YWCCI) {
        this.YWCCI = YWCCI;
    }
}
