/*
 * Holds one entry of the area configuration, read from JSON by Gson. Each entry has its id and
 * name, API and web addresses, logo settings, landing page, school stage, theme colours and face
 * API address. ChildList holds nested entries of the same type, which makes the data a tree.
 * Fields without SerializedName are matched by their own field names, so Id, Name, APIAddress and
 * the like must keep their exact spelling. The SchoolType and SchoolMode annotations restrict int
 * values to the constants below at compile time only.
 */
package com.albevik.base.entity;

import androidx.annotation.IntDef;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 功能：子域名访问（获取学段,域名等信息）
 */

public class AreaBean {

    private String Id;


    private String Name;

    private String APIAddress;

    private String WebPath;

    private String LogoPath;

    private int LogoType;
    private String LandingPage;

    /**
     * 学段
     */
    @SerializedName(value = "XXLX")
    private int type;

    /**
     * 主题色
     */
    @SerializedName(value = "ZS")
    private String themeColor;
    /**
     * 主题色对应的文字颜色
     */
    @SerializedName(value = "ZTS")
    private String textColor;
    /**
     * 人脸api
     */
    @SerializedName(value = "RLAPIDZ")
    private String faceApi;
    /**
     * Child entries are parsed recursively as AreaBean. This is null when the JSON has no
     * ChildList key.
     */
    private List<AreaBean> ChildList;

    /**
     * Source-retention IntDef: lint checks that annotated values are TYPE_REAL or TYPE_TEST, but
     * nothing of it remains at run time.
     */
    @IntDef({TYPE_REAL, TYPE_TEST})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SchoolType {
    }

    /**
     * 真实地址
     */
    public static final int TYPE_REAL = 1;

    /**
     * 测试地址
     */
    public static final int TYPE_TEST = 2;

    /**
     * Gives the same compile-time check for the five MODE_* values, which run from 0 to 4.
     */
    @IntDef({MODE_NONE, MODE_CUSTOM, MODE_BS, MODE_NP, MODE_UPLOAD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SchoolMode {
    }

    /**
     * None
     */
    public static final int MODE_NONE = 0;

    /**
     * 自定义
     */
    public static final int MODE_CUSTOM = 1;

    public static final int MODE_BS = 2;

    public static final int MODE_NP = 3;

    /**
     * 上传
     */
    public static final int MODE_UPLOAD = 4;


    public AreaBean() {
    }

    /**
     * Parses one JSON object, including its nested ChildList, with a fresh Gson instance. Gson
     * returns null for null or empty input and throws JsonSyntaxException on malformed JSON.
     */
    public static AreaBean objectFromData(String str) {

        return new Gson().fromJson(str, AreaBean.class);
    }

    public String getAPIAddress() {
        return APIAddress;
    }

    public List<AreaBean> getChildList() {
        return ChildList;
    }

    public String getFaceApi() {
        return faceApi;
    }

    public String getId() {
        return Id;
    }

    public String getLandingPage() {
        return LandingPage;
    }

    public String getLogoPath() {
        return LogoPath;
    }

    public int getLogoType() {
        return LogoType;
    }

    public String getName() {
        return Name;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public int getType() {
        return type;
    }

    public String getWebPath() {
        return WebPath;
    }

    public void setAPIAddress(String APIAddress) {
        this.APIAddress = APIAddress;
    }

    public void setChildList(List<AreaBean> ChildList) {
        this.ChildList = ChildList;
    }

    public void setFaceApi(String faceApi) {
        this.faceApi = faceApi;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setLandingPage(String LandingPage) {
        this.LandingPage = LandingPage;
    }

    public void setLogoPath(String LogoPath) {
        this.LogoPath = LogoPath;
    }

    public void setLogoType(int LogoType) {
        this.LogoType = LogoType;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWebPath(String WebPath) {
        this.WebPath = WebPath;
    }

    public AreaBean(String Id, String Name) {
        this.Id = Id;
        this.Name = Name;
    }
}
