/*
 * A banner item mapped from JSON by Gson. The fields are private and are reached only through
 * getters and setters. The seven-argument constructor fills every field except localPath.
 */
package com.albevik.base.entity;

import com.google.gson.annotations.SerializedName;

public class BannerEntity {

    private String Id;

    @SerializedName("SSXX")
    private String schoolId;

    private int SFSC;

    private String CJR;

    private String CJSJ;

    @SerializedName("TP")
    private String image;

    @SerializedName("BT")
    private String title;

    /**
     * An int, unlike the String image field. It is not set by the seven-argument constructor and
     * stays 0 until setLocalPath is called.
     */
    private int localPath;

    /**
     * Copies the values exactly as given, with no null or format checks on the string fields.
     */
    public BannerEntity(String id, String schoolId, int SFSC, String CJR, String CJSJ, String image, String title) {
        Id = id;
        this.schoolId = schoolId;
        this.SFSC = SFSC;
        this.CJR = CJR;
        this.CJSJ = CJSJ;
        this.image = image;
        this.title = title;
    }

    /**
     * The no-argument form leaves every string null and both ints at 0.
     */
    public BannerEntity() {
    }

    public String getCJR() {
        return CJR;
    }

    public String getCJSJ() {
        return CJSJ;
    }

    public String getId() {
        return Id;
    }

    public String getImage() {
        return image;
    }

    public int getLocalPath() {
        return localPath;
    }

    public int getSFSC() {
        return SFSC;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getTitle() {
        return title;
    }

    public void setCJR(String CJR) {
        this.CJR = CJR;
    }

    public void setCJSJ(String CJSJ) {
        this.CJSJ = CJSJ;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLocalPath(int localPath) {
        this.localPath = localPath;
    }

    public void setSFSC(int SFSC) {
        this.SFSC = SFSC;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
