/*
 * Holds one extension entry of ring-chart dimension data: CodeOrId, activeName, DyId, a logo
 * string and a Score. Gson builds a list of these from the DyJsonDatas string in
 * ChartChildDimensionRoot. The JSON keys must match the field names exactly, including the
 * lowercase activeName and logo. As a Parcelable it writes and reads its fields in one fixed
 * order.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 环形图维度数据的扩展数据
 */
public class DimensionThirdBean implements Parcelable {

    private String CodeOrId;
    private String activeName;
    private String DyId;
    private String logo;
    private double Score;

    /**
     * Null or empty input gives null. Absent keys leave Score at 0.0 and the strings null.
     */
    public static DimensionThirdBean objectFromData(String str) {

        return new Gson().fromJson(str, DimensionThirdBean.class);
    }

    public String getCodeOrId() {
        return CodeOrId;
    }

    public void setCodeOrId(String CodeOrId) {
        this.CodeOrId = CodeOrId;
    }


    public String getDyId() {
        return DyId;
    }

    public void setDyId(String DyId) {
        this.DyId = DyId;
    }


    public double getScore() {
        return Score;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getActiveName() {
        return activeName;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CodeOrId);
        dest.writeString(this.activeName);
        dest.writeString(this.logo);
        dest.writeDouble(this.Score);
        dest.writeString(this.DyId);
    }

    public DimensionThirdBean() {
    }

    public DimensionThirdBean(Parcel in) {
        this.CodeOrId = in.readString();
        this.activeName = in.readString();
        this.logo = in.readString();
        this.Score = in.readDouble();
        this.DyId = in.readString();
    }

    public static final Parcelable.Creator<DimensionThirdBean> CREATOR = new Parcelable.Creator<DimensionThirdBean>() {
        @Override
        public DimensionThirdBean createFromParcel(Parcel source) {
            return new DimensionThirdBean(source);
        }

        @Override
        public DimensionThirdBean[] newArray(int size) {
            return new DimensionThirdBean[size];
        }
    };
}
