/*
 * Carries one named, ordered entry with a path and an integer code. Gson fills it from JSON
 * through the keys in the @SerializedName annotations, and Android moves it between components as
 * a Parcelable. The Parcel constructor rebuilds it by reading back exactly what writeToParcel
 * wrote.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 活动其他信息
 */
public class ActiveOtherInfo implements Parcelable {

    @SerializedName("MC")
    private String name;
    @SerializedName("PXH")
    private int orderNumber;
    @SerializedName("WLDZ")
    private String path;
    @SerializedName("GLLX")
    private int code;

    /**
     * Returns null for a null or empty string and throws on malformed JSON. Fields whose keys are
     * absent stay at 0 or null.
     */
    public static ActiveOtherInfo objectFromData(String str) {

        return new Gson().fromJson(str, ActiveOtherInfo.class);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.orderNumber);
        dest.writeString(this.path);
        dest.writeInt(this.code);
    }

    public ActiveOtherInfo() {
    }

    public ActiveOtherInfo(Parcel in) {
        this.name = in.readString();
        this.orderNumber = in.readInt();
        this.path = in.readString();
        this.code = in.readInt();
    }

    /**
     * Android uses this creator to rebuild instances, singly or as arrays, when the object arrives
     * in a Bundle or an Intent.
     */
    public static final Parcelable.Creator<ActiveOtherInfo> CREATOR = new Parcelable.Creator<ActiveOtherInfo>() {
        @Override
        public ActiveOtherInfo createFromParcel(Parcel source) {
            return new ActiveOtherInfo(source);
        }

        @Override
        public ActiveOtherInfo[] newArray(int size) {
            return new ActiveOtherInfo[size];
        }
    };
}
