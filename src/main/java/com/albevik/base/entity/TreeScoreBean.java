/*
 * Holds one system's score (id, name, points) and an optional JSON string, JFJsom, that getBean
 * parses into a SystemScoreBean on first use and keeps. Gson reads systemId from "TXId" and score
 * from "JF", and the other fields under their own names. Parcel support covers systemId,
 * systemName, score, JFJsom and bean. growthSystemType and logoPath are not written, so after a
 * Parcel round trip they come back as 0 and null.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class TreeScoreBean implements Parcelable {

    @SerializedName("TXId")
    private String systemId;  //体系ID
    private String systemName; //体系名称
    @SerializedName("JF")
    private double score; //体系积分
    /**
     * Raw JSON for the nested score object; getBean parses it on demand.
     */
    public String JFJsom;

    public int growthSystemType;//成长体系type
    public String logoPath;

    public SystemScoreBean bean;

    public static TreeScoreBean objectFromData(String str) {
        return new Gson().fromJson(str, TreeScoreBean.class);
    }

    /**
     * Parses JFJsom only while bean is null and keeps the result. A null JFJsom makes Gson return
     * null, so every call tries again. setJFJsom does not clear a bean already parsed, so getBean
     * keeps returning the old object until setBean replaces it.
     */
    public SystemScoreBean getBean() {
        if (bean == null) {
            bean = new Gson().fromJson(JFJsom, SystemScoreBean.class);
        }
        return bean;
    }

    public int getGrowthSystemType() {
        return growthSystemType;
    }

    public void setGrowthSystemType(int growthSystemType) {
        this.growthSystemType = growthSystemType;
    }

    public String getJFJsom() {
        return JFJsom;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setBean(SystemScoreBean bean) {
        this.bean = bean;
    }

    public void setJFJsom(String JFJsom) {
        this.JFJsom = JFJsom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TreeScoreBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.systemId);
        dest.writeString(this.systemName);
        dest.writeDouble(this.score);
        dest.writeString(this.JFJsom);
        // Writes the bean's class name before its contents; the reading side passes
        // SystemScoreBean's class loader so that class can be found. This order must match
        // readFromParcel and the Parcel constructor.
        dest.writeParcelable(this.bean, flags);
    }

    public void readFromParcel(Parcel source) {
        this.systemId = source.readString();
        this.systemName = source.readString();
        this.score = source.readDouble();
        this.JFJsom = source.readString();
        this.bean = source.readParcelable(SystemScoreBean.class.getClassLoader());
    }

    public TreeScoreBean(Parcel in) {
        this.systemId = in.readString();
        this.systemName = in.readString();
        this.score = in.readDouble();
        this.JFJsom = in.readString();
        this.bean = in.readParcelable(SystemScoreBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<TreeScoreBean> CREATOR = new Parcelable.Creator<TreeScoreBean>() {
        @Override
        public TreeScoreBean createFromParcel(Parcel source) {
            return new TreeScoreBean(source);
        }

        @Override
        public TreeScoreBean[] newArray(int size) {
            return new TreeScoreBean[size];
        }
    };
}
