/*
 * Collects the running app's package details, SDK level, HTTP agent and app UUID into one object
 * and turns it into a JSON string through Gson, with the JSON keys set by the SerializedName
 * annotations. appInfoJson is the usual entry point. It reads the package record from the
 * application context held by AppContextHolder, fills the fields through the setters and
 * serializes the result. The setters and the six-argument constructor let callers build the same
 * payload by hand.
 */
package com.albevik.base.entity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.util.AppContextHolder;
import app.util.SessionTimeUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 功能：app版本，型号等信息类
 */

public class AppInfo {

    /**
     * APP版本号
     */
    @SerializedName("Bundle")
    private String versionCode;

    /**
     * APP版本名称
     */
    @SerializedName("Version")
    private String versionName;

    /**
     * APP系统版本
     */
    @SerializedName("SystemVersion")
    private String systemVersion;

    /**
     * APP包名
     */
    @SerializedName("BundleIdentifier")
    private String bundleIdentifier;

    /**
     * 平台名 Android
     */
    @SerializedName("Platform")
    private String platform = "Android";

    /**
     * 平台类型 3
     */
    private int PlatType = 3;

    /**
     * 请求头的请求Agent信息（型号，系统版本等）
     */
    private String agent;

    @SerializedName("Appuuid")
    private String appUUId;


    public AppInfo() {

    }


    /**
     * Builds the payload from the package manager. If the package lookup throws
     * NameNotFoundException, the stack trace is printed and the half-filled object is still
     * serialized. Because Gson drops null fields by default, the JSON then carries only Platform
     * and PlatType.
     */
    public static String appInfoJson(){
        AppInfo appInfo = new AppInfo();
        try {
            PackageInfo info = AppContextHolder.getAppContext().getPackageManager()
                    .getPackageInfo(AppContextHolder.getAppContext().getPackageName(), 0);
            // versionCode is an int on PackageInfo, so it is turned into a string: 12 becomes
            // "12". The SDK level below is handled the same way, so 30 becomes "30".
            appInfo.setVersionCode(String.valueOf(info.versionCode));
            appInfo.setVersionName(info.versionName);
            appInfo.setBundleIdentifier(info.packageName);
            appInfo.setSystemVersion(String.valueOf(Build.VERSION.SDK_INT));
            // The http.agent system property holds the runtime's default user agent text. It is
            // sent under the key agent, because this field has no SerializedName.
            appInfo.setAgent(System.getProperty("http.agent"));
            appInfo.setAppUUId(SessionTimeUtils.getAppUuid());

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new Gson().toJson(appInfo);
    }

    /**
     * Note the parameter order: versionName comes before versionCode, unlike the field order.
     * agent is not set here, and PlatType keeps its default of 3.
     */
    public AppInfo(String versionName, String versionCode, String systemVersion,
                   String bundleIdentifier, String platformName, String appUUId) {
        super();
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.systemVersion = systemVersion;
        this.bundleIdentifier = bundleIdentifier;
        this.platform = platformName;
        this.appUUId = appUUId;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getAppUUId() {
        return appUUId;
    }

    public void setAppUUId(String appUUId) {
        this.appUUId = appUUId;
    }

    public String getBundleIdentifier() {
        return bundleIdentifier;
    }

    public void setBundleIdentifier(String pscheme) {
        this.bundleIdentifier = pscheme;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
