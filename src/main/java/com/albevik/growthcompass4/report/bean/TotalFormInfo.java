/*
 * Holds one activity score entry inside a TotalFormBean. It is filled by Gson from the HDId, ZHDId
 * and DF keys and from activeName by its own name, or from a Parcel in a fixed four-field order.
 * getActiveId chooses which of the two identifiers to use.
 */
package com.albevik.growthcompass4.report.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class TotalFormInfo implements Parcelable {

    @SerializedName("HDId")
    private String hDId;
    @SerializedName("ZHDId")

    private String mainId;
    private String activeName;
    @SerializedName("DF")

    private double df;


    public TotalFormInfo() {
    }

    /**
     * Reads hDId, mainId, activeName and df in the same order that writeToParcel writes them.
     */
    public TotalFormInfo(Parcel in) {
        this.hDId = in.readString();
        this.mainId = in.readString();
        this.activeName = in.readString();
        this.df = in.readDouble();
    }

    public static final Creator<TotalFormInfo> CREATOR = new Creator<TotalFormInfo>() {
        @Override
        public TotalFormInfo createFromParcel(Parcel source) {
            return new TotalFormInfo(source);
        }

        @Override
        public TotalFormInfo[] newArray(int size) {
            return new TotalFormInfo[size];
        }
    };

    public static TotalFormInfo objectFromData(String str) {

        return new Gson().fromJson(str, TotalFormInfo.class);
    }

    /**
     * Prefers mainId and falls back to hDId when mainId is null or empty. With ZHDId "m1" and HDId
     * "h1" it returns "m1"; with an empty ZHDId it returns "h1"; if both are null it returns null.
     */
    public String getActiveId() {
        return TextUtils.isEmpty(mainId) ? hDId : mainId;
    }

    public double getDf() {
        return df;
    }

    public String getHDId() {
        return hDId;
    }

    public String getMainId() {
        return mainId;
    }

    /**
     * Repeats the Parcel constructor's reads on an existing instance. Both must follow the
     * writeToParcel order.
     */
    public void readFromParcel(Parcel source) {
        this.hDId = source.readString();
        this.mainId = source.readString();
        this.activeName = source.readString();
        this.df = source.readDouble();
    }

    public void setDf(double DF) {
        this.df = DF;
    }

    public void setHDId(String hDId) {
        this.hDId = hDId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hDId);
        dest.writeString(this.mainId);
        dest.writeString(this.activeName);
        dest.writeDouble(this.df);
    }
}
