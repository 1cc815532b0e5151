/*
 * Holds a school's profile as returned by the server. @SerializedName maps short keys such as
 * XXMC, XXBM and QYId onto readable fields. Alongside names and contacts it stores several server
 * paths (apiPath, faceApiPath, FileServerApiPath, WebFilePath) and the media limits videoTime and
 * voiceTime. isCustomPersonal and isCustomClass are stored as ints, and the boolean helpers
 * compare them against CUSTOM. Some fields are declared after the accessors, but they belong to
 * the class like the rest.
 */
package com.albevik.base.entity;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 学校介绍
 */
public class SchoolEntity
{

    /**
     * A boxed Long, so it can be null and must be checked before unboxing.
     */
    private Long Id;
    /**
     * With no annotation, this field is filled only from a key spelled schoolId.
     */
    public String schoolId;
    @SerializedName("XXMC")
    public String schoolName;
    @SerializedName("XXBM")
    public String schoolCode;
    @SerializedName("QYId")
    public String areaId;
    @SerializedName("XXTB")
    public String logo;
    @SerializedName("LXDH")
    public String phoneNumber;
    @SerializedName("XXDZ")
    public String address;
    /**
     * Read from CZXZ as a raw int. The class does not interpret it beyond storing it.
     */
    @SerializedName("CZXZ")
    public int hasHigh;
    @SerializedName("XXXZ")
    public int hasPrimary;
    /**
     * The field shares its name with the method isCustomPersonal(), which Java allows because
     * fields and methods live in separate namespaces.
     */
    @SerializedName("GRCZSZDYTB")
    public int isCustomPersonal ;

    @SerializedName("BJCZSZDYTB")
    public int isCustomClass;
    /**
     * systemName, faceApiPath and apiPath are private. Unlike the public fields above, they are
     * reachable only through their accessors.
     */
    @SerializedName("XTMC")
    private String systemName;
    @SerializedName("RLFWDZ")
    private String faceApiPath;
    @SerializedName("WEBDZ")
    private String apiPath;

    public String getAddress() {
        return this.address;
    }

    public String getApiPath() {
        return this.apiPath;
    }

    public String getAreaId() {
        return this.areaId;
    }

    public String getFaceApiPath() {
        return this.faceApiPath;
    }

    public String getFileServerApiPath() {
        return this.FileServerApiPath;
    }

    public int getHasHigh() {
        return this.hasHigh;
    }

    public int getHasPrimary() {
        return this.hasPrimary;
    }

    public Long getId() {
        return Id;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getSchoolCode() {
        return this.schoolCode;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public String getSchoolName() {
        return this.schoolName;
    }

    public String getSystemName() {
        return this.systemName;
    }

    public String getVersionNumber() {
        return this.VersionNumber;
    }

    public int getVideoTime() {
        return this.videoTime;
    }

    public int getVoiceTime() {
        return this.voiceTime;
    }

    public String getWebFilePath() {
        return this.WebFilePath;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApiPath(String apiPath) {
        this.apiPath = apiPath;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setFaceApiPath(String faceApiPath) {
        this.faceApiPath = faceApiPath;
    }

    public void setFileServerApiPath(String FileServerApiPath) {
        this.FileServerApiPath = FileServerApiPath;
    }

    public void setHasHigh(int hasHigh) {
        this.hasHigh = hasHigh;
    }

    public void setHasPrimary(int hasPrimary) {
        this.hasPrimary = hasPrimary;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setVersionNumber(String VersionNumber) {
        this.VersionNumber = VersionNumber;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public void setVoiceTime(int voiceTime) {
        this.voiceTime = voiceTime;
    }

    public void setWebFilePath(String WebFilePath) {
        this.WebFilePath = WebFilePath;
    }
    /**
     * With no annotation, FileServerApiPath, WebFilePath and VersionNumber are filled only from
     * keys spelled exactly like the field names.
     */
    private String FileServerApiPath;
    //文件上传地址
    private String WebFilePath;
    //视频最大时长
    @SerializedName("SPSJ")
    private int videoTime;
    //音频最大时长
    @SerializedName("YPSJ")
    private int voiceTime;
    //版本号
    private String VersionNumber;
    /**
     * True only when the stored value is 1. SYSTEM (2) and the default 0, which a missing key
     * leaves, both give false.
     */
    public boolean isCustomPersonal() {
        return isCustomPersonal==CUSTOM;
    }

    public int getIsCustomPersonal() {
        return isCustomPersonal;
    }

    public void setIsCustomPersonal(int isCustomPersonal) {
        this.isCustomPersonal = isCustomPersonal;
    }

    /**
     * Uses the same rule as isCustomPersonal: only 1 counts as custom, and 0, 2 or any other value
     * returns false.
     */
    public boolean isCustomClass() {
        return isCustomClass == CUSTOM;
    }

    public int getIsCustomClass() {
        return isCustomClass;
    }

    public void setIsCustomClass(int isCustomClass) {
        this.isCustomClass = isCustomClass;
    }

    public SchoolEntity() {
    }

    /**
     * Assigns all twenty fields in parameter order. Id may be passed as null.
     */
    public SchoolEntity(Long Id, String schoolId, String schoolName,
            String schoolCode, String areaId, String logo, String phoneNumber,
            String address, int hasHigh, int hasPrimary, int isCustomPersonal,
            int isCustomClass, String systemName, String faceApiPath,
            String apiPath, String FileServerApiPath, String WebFilePath,
            int videoTime, int voiceTime, String VersionNumber) {
        this.Id = Id;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.schoolCode = schoolCode;
        this.areaId = areaId;
        this.logo = logo;
        this.phoneNumber = phoneNumber;
        this.address = address;
        this.hasHigh = hasHigh;
        this.hasPrimary = hasPrimary;
        this.isCustomPersonal = isCustomPersonal;
        this.isCustomClass = isCustomClass;
        this.systemName = systemName;
        this.faceApiPath = faceApiPath;
        this.apiPath = apiPath;
        this.FileServerApiPath = FileServerApiPath;
        this.WebFilePath = WebFilePath;
        this.videoTime = videoTime;
        this.voiceTime = voiceTime;
        this.VersionNumber = VersionNumber;
    }

    /**
     * 自定义
     */
    public static final int CUSTOM = 1;
    /**
     * 系统
     */
    public static final int SYSTEM = 2;

    /**
     * SOURCE retention means this marker is dropped at compile time and does not affect runtime
     * values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CustomType{}
}
