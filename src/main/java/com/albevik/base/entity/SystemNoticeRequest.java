/*
 * Adds one AreaId string to what BaseBean carries; the field is public and also has accessors.
 */
package com.albevik.base.entity;

public class SystemNoticeRequest extends BaseBean {
    public String AreaId;

    public String getAreaId() {
        return AreaId;
    }

    public void setAreaId(String areaId) {
        AreaId = areaId;
    }
}
