/*
 * Holds a picture's Url and CreateTime, filled from JSON by Gson and passed between Android
 * components as a Parcelable.
 */
package com.albevik.grwothcompass4.zone.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class PicturesInfo implements Parcelable {

    private String CreateTime;
    private String Url;

    public static PicturesInfo objectFromData(String str) {

        return new Gson().fromJson(str, PicturesInfo.class);
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getUrl() {
        return Url;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Url is written before CreateTime, the reverse of the field order above, and the Parcel
        // constructor reads them in the same Url-then-CreateTime order; swapping only one side
        // would exchange the two values.
        dest.writeString(this.Url);
        dest.writeString(this.CreateTime);
    }

    public PicturesInfo() {
    }

    public PicturesInfo(Parcel in) {
        this.Url = in.readString();
        this.CreateTime = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances, including the elements of
     * typed lists.
     */
    public static final Creator<PicturesInfo> CREATOR = new Creator<PicturesInfo>() {
        @Override
        public PicturesInfo createFromParcel(Parcel source) {
            return new PicturesInfo(source);
        }

        @Override
        public PicturesInfo[] newArray(int size) {
            return new PicturesInfo[size];
        }
    };
}
