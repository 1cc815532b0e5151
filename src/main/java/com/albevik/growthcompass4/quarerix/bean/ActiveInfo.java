/*
 * Holds one activity record that Gson parses from JSON and that Android passes between components
 * as a Parcelable. Each JSON key named in an @SerializedName annotation fills the field just below
 * it. The Parcel constructor rebuilds the object by reading the three fields back in the same
 * order that writeToParcel writes them.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 活动信息
 */
public class ActiveInfo implements Parcelable {

    @SerializedName("CYHDS")
    private int joinNumber;
    @SerializedName("JJMC")
    private String promotionName;
    @SerializedName("JJDX")
    private int starCount;

    /**
     * Builds a new Gson on each call. Keys missing from the JSON leave their field at 0 or null,
     * and malformed JSON makes Gson throw.
     */
    public static ActiveInfo objectFromData(String str) {

        return new Gson().fromJson(str, ActiveInfo.class);
    }

    public int getJoinNumber() {
        return joinNumber;
    }

    public void setJoinNumber(int joinNumber) {
        this.joinNumber = joinNumber;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public int getStarCount() {
        return starCount;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.joinNumber);
        dest.writeString(this.promotionName);
        dest.writeInt(this.starCount);
    }

    public ActiveInfo() {
    }

    public ActiveInfo(Parcel in) {
        this.joinNumber = in.readInt();
        this.promotionName = in.readString();
        this.starCount = in.readInt();
    }

    public static final Creator<ActiveInfo> CREATOR = new Creator<ActiveInfo>() {
        @Override
        public ActiveInfo createFromParcel(Parcel source) {
            return new ActiveInfo(source);
        }

        @Override
        public ActiveInfo[] newArray(int size) {
            return new ActiveInfo[size];
        }
    };
}
