/*
 * Top-level listing result holding a Level string and the ActivityList. Gson builds that list's
 * elements as ElectiveBean from the field's generic type. A missing ActivityList key leaves the
 * list null, not empty.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.Gson;

import java.util.List;

public class ElectiveRoot {

    private String Level;
    private List<ElectiveBean> ActivityList;

    public static ElectiveRoot objectFromData(String str) {

        return new Gson().fromJson(str, ElectiveRoot.class);
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String Level) {
        this.Level = Level;
    }

    public List<ElectiveBean> getActivityList() {
        return ActivityList;
    }

    public void setActivityList(List<ElectiveBean> ActivityList) {
        this.ActivityList = ActivityList;
    }


}
