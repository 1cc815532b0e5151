/*
 * Maps several JSON shapes onto one count, name, photo and time record. @SerializedName alternates
 * let replies that use different key names fill the same four fields.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.annotations.SerializedName;

public class ReportTimeOrCountInfo {

    @SerializedName(value = "Count", alternate = "CS")
    public int count;
    /**
     * Gson accepts Name, MC or XSXM here. If one object has more than one of them, the last one
     * read wins, and serialising always writes Name.
     */
    @SerializedName(value = "Name", alternate = {"MC", "XSXM"})
    public String name;
    @SerializedName(value = "Photo", alternate = {"TB", "XSTB"})
    public String photo;
    @SerializedName(value = "Time", alternate = {"PJSJ"})
    public String time;

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTime() {
        return time;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
