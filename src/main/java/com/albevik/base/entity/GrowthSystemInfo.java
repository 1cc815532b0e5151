/*
 * Plain data model for a growth system's level settings: its id, the level name and icon, the
 * level type, the system type, the number of levels, a starting score and a description. Gson
 * fills it from JSON using the annotated keys. It can also be passed between Android components as
 * a Parcelable, where writeToParcel, readFromParcel and the Parcel constructor must all keep the
 * same field order, or stored with Java serialization.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GrowthSystemInfo implements Parcelable, Serializable {


    @Retention(RetentionPolicy.SOURCE)
    public @interface LevelType {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SystemType {

    }

    /**
     * Values for systemType: 1 is a built-in system and 2 is a custom one, as the comment on that
     * field states.
     */
    public static final int SYSTEM = 1;
    public static final int CUSTOM = 2;

    /**
     * Values for levelType: 1 is the basic form and 2 is the tree-shaped form.
     */
    public static final int LEVEL_BASIC = 1;
    public static final int LEVEL_TREE = 2;

    /**
     * Gson maps the JSON key "CZTXId" onto the system id.
     */
    @SerializedName("CZTXId")
    private String systemId;
    /**
     * 等级名称
     */
    @SerializedName("DJMC")
    private String levelName;

    /**
     * 成长系统图标
     */
    @SerializedName("JJTB")
    private String levelIcon;
    /**
     * 等级类型，1=基础；2=树形目录
     */
    @SerializedName("JJLX")
    private int levelType;

    /**
     * 成长系统类型，1=系统内置；2=自定义
     */
    @SerializedName("SZLX")
    private int systemType;
    /**
     * 进阶个数
     */
    @SerializedName("JJGS")
    private int levelCount;
    /**
     * 起始分
     */
    @SerializedName("QSF")
    private double startScore;
    /**
     * 描述文本
     */
    @SerializedName("MS")
    private String remark;

    /**
     * Parses one JSON object with a fresh Gson instance; malformed JSON makes Gson throw.
     */
    public static GrowthSystemInfo objectFromData(String str) {

        return new Gson().fromJson(str, GrowthSystemInfo.class);
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public int getLevelType() {
        return levelType;
    }

    public void setLevelType(int levelType) {
        this.levelType = levelType;
    }

    public int getLevelCount() {
        return levelCount;
    }

    public void setLevelCount(int levelCount) {
        this.levelCount = levelCount;
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public int getSystemType() {
        return systemType;
    }

    public void setSystemType(int systemType) {
        this.systemType = systemType;
    }

    public double getStartScore() {
        return startScore;
    }

    public void setStartScore(double startScore) {
        this.startScore = startScore;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The order here is systemId, levelName, levelIcon, levelType, systemType, levelCount,
     * startScore, remark. Reading back in any other order would put values into the wrong fields,
     * or into fields of the wrong type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.systemId);
        dest.writeString(this.levelName);
        dest.writeString(this.levelIcon);
        dest.writeInt(this.levelType);
        dest.writeInt(this.systemType);
        dest.writeInt(this.levelCount);
        dest.writeDouble(this.startScore);
        dest.writeString(this.remark);
    }

    public GrowthSystemInfo() {
    }

    /**
     * Overwrites every field of an existing instance in place, using the same order that
     * writeToParcel uses.
     */
    public void readFromParcel(Parcel source) {
        this.systemId = source.readString();
        this.levelName = source.readString();
        this.levelIcon = source.readString();
        this.levelType = source.readInt();
        this.systemType = source.readInt();
        this.levelCount = source.readInt();
        this.startScore = source.readDouble();
        this.remark = source.readString();
    }

    /**
     * Same reads as readFromParcel; any change to the field order has to be made here, there and
     * in writeToParcel together.
     */
    public GrowthSystemInfo(Parcel in) {
        this.systemId = in.readString();
        this.levelName = in.readString();
        this.levelIcon = in.readString();
        this.levelType = in.readInt();
        this.systemType = in.readInt();
        this.levelCount = in.readInt();
        this.startScore = in.readDouble();
        this.remark = in.readString();
    }

    public static final Creator<GrowthSystemInfo> CREATOR = new Creator<GrowthSystemInfo>() {
        @Override
        public GrowthSystemInfo createFromParcel(Parcel source) {
            return new GrowthSystemInfo(source);
        }

        @Override
        public GrowthSystemInfo[] newArray(int size) {
            return new GrowthSystemInfo[size];
        }
    };

    /**
     * Fixed id for Java serialization; changing it breaks loading of instances that were
     * serialized earlier.
     */
    private static final long serialVersionUID = 1700535315408506489L;
}
