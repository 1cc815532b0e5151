/*
 * Version information for an app update, parsed from JSON by Gson into private fields whose names
 * must match the JSON keys exactly. isMust turns the integer update flag into a boolean.
 */
package com.albevik.base.entity.request;

import com.google.gson.Gson;

public class VersionBean {
    /**
     * AppPath :
     * Description :
     * IsMustUpdated : 0
     * Versions : 2.0
     */

    private String AppPath;
    private String Description;
    private int IsMustUpdated;
    /**
     * Parsed as a double, so a version written as 2.10 reads back as 2.1 and equals a version
     * written as 2.1.
     */
    private double Versions;

    /**
     * Builds a new Gson on each call. Keys absent from the JSON leave fields at their defaults, a
     * null string yields null, and malformed text makes Gson throw.
     */
    public static VersionBean objectFromData(String str) {

        return new Gson().fromJson(str, VersionBean.class);
    }

    private boolean isMust = true;

    public String getAppPath() {
        return AppPath;
    }

    public String getDescription() {
        return Description;
    }

    public int getIsMustUpdated() {
        return IsMustUpdated;
    }

    public double getVersions() {
        return Versions;
    }

    /**
     * Only IsMustUpdated decides the result: 1 gives true, while 0 or any other value, including
     * an absent key, gives false.
     */
    public boolean isMust() {
        return IsMustUpdated == 1;
    }

    public void setAppPath(String AppPath) {
        this.AppPath = AppPath;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setIsMustUpdated(int IsMustUpdated) {
        this.IsMustUpdated = IsMustUpdated;
    }

    public void setMust(boolean must) {
        isMust = must;
    }

    public void setVersions(double Versions) {
        this.Versions = Versions;
    }
}
