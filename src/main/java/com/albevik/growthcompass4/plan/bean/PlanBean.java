/*
 * Pairs one plan's PlanInfo with its list of PlanAttendanceBean entries; the public fields and the
 * accessors reach the same references, and both start null.
 */
package com.albevik.growthcompass4.plan.bean;

import java.util.List;

public class PlanBean {
    public PlanInfo info;
    public List<PlanAttendanceBean> list;

    public PlanInfo getInfo() {
        return info;
    }

    public List<PlanAttendanceBean> getList() {
        return list;
    }

    public void setInfo(PlanInfo info) {
        this.info = info;
    }

    public void setList(List<PlanAttendanceBean> list) {
        this.list = list;
    }
}
