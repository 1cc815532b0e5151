/*
 * Holds a count for one XSId, parsed from JSON by objectFromData with a default Gson that matches
 * the keys Count and XSId by exact field name.
 */
package com.albevik.growthcompass4.elective.bean;

import com.google.gson.Gson;

public class ElectiveAtttendanceBean {

    private int Count;
    private String XSId;

    public static ElectiveAtttendanceBean objectFromData(String str) {
        return new Gson().fromJson(str, ElectiveAtttendanceBean.class);
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public String getXSId() {
        return XSId;
    }

    public void setXSId(String XSId) {
        this.XSId = XSId;
    }
}
