/*
 * Plain holder for a report-center item's HdId string and HdLX integer, with only getters and
 * setters.
 */
package com.albevik.base.entity;

/**
 * 报表中心
 */
public class ReportCenterEntity
{
    /**
     * HdId : f4e0116f-634d-400c-b94a-6fc2e1c39cde
     * HdLX : 40
     */

    private String HdId;
    private int HdLX;

    public String getHdId() {
        return HdId;
    }

    public int getHdLX() {
        return HdLX;
    }

    public void setHdId(String hdId) {
        HdId = hdId;
    }

    public void setHdLX(int hdLX) {
        HdLX = hdLX;
    }
}
