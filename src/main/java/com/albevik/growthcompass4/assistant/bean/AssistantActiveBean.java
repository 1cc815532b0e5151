/*
 * Holds one record parsed by Gson. The five annotated fields take their values from the JSON keys
 * given in @SerializedName and expose only getters, while the last three fields also have setters.
 */
package com.albevik.growthcompass4.assistant.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An activity (or module) a student assists a teacher with; logo, name and course name are filled
 * in locally from the caches.
 */
public class AssistantActiveBean {
    /**
     * Gson matches these key names exactly, case included, and a missing key leaves the field
     * null.
     */
    @SerializedName("GDHDBM")
    private String gdhdbm;
    @SerializedName("GLID")
    private String glid;
    @SerializedName("ZHDId")
    private String zhdId;
    @SerializedName("KCId")
    private String kcId;
    @SerializedName("TeacherId")
    private String teacherId;
    /**
     * Under Gson's default naming these are also read from JSON keys logo, name and courseName
     * when present; otherwise they stay null until set.
     */
    private String logo;
    private String name;
    private String courseName;

    public String getGdhdbm() {
        return gdhdbm;
    }

    public String getGlid() {
        return glid;
    }

    public String getZhdId() {
        return zhdId;
    }

    public String getKcId() {
        return kcId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
}
