package com.albevik.grwothcompass4.zone.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * Holds a picture's Id and Url from JSON together with an isCheck flag, and parcels all three so
 * the flag survives being passed between Android components.
 */
public class AlbumPictureInfo implements Parcelable {
    private String Id;
    private String Url;
    /**
     * Defaults to false, including when Gson parses JSON with no isCheck key, since a primitive
     * boolean cannot be null.
     */
    private boolean isCheck;

    public static AlbumPictureInfo objectFromData(String str) {

        return new Gson().fromJson(str, AlbumPictureInfo.class);
    }

    public String getId() {
        return Id;
    }

    public String getUrl() {
        return Url;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setId(String Id) {
        this.Id = Id;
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
        dest.writeString(this.Id);
        dest.writeString(this.Url);
        // The flag is stored as a byte, 1 for true and 0 for false; the constructor treats any
        // non-zero byte as true and reads Id, Url and the byte in this same order.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    public AlbumPictureInfo() {

    }

    public AlbumPictureInfo(Parcel in) {
        this.Id = in.readString();
        this.Url = in.readString();
        this.isCheck = in.readByte() != 0;
    }

    public static final Creator<AlbumPictureInfo> CREATOR = new Creator<AlbumPictureInfo>() {
        @Override
        public AlbumPictureInfo createFromParcel(Parcel source) {
            return new AlbumPictureInfo(source);
        }

        @Override
        public AlbumPictureInfo[] newArray(int size) {
            return new AlbumPictureInfo[size];
        }
    };
}
