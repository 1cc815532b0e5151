/*
 * Carries an Id and a list of AlbumDeleteInfo entries, built from JSON by Gson and passed between
 * Android components as a Parcelable whose list goes through AlbumDeleteInfo's CREATOR.
 */
package com.albevik.grwothcompass4.zone.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

public class AlbumDeleteBean implements Parcelable {
    private String Id;
    private List<AlbumDeleteInfo> Pictures;

    public static AlbumDeleteBean objectFromData(String str) {

        return new Gson().fromJson(str, AlbumDeleteBean.class);
    }


    public String getId() {
        return Id;
    }

    public List<AlbumDeleteInfo> getPictures() {
        return Pictures;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setPictures(List<AlbumDeleteInfo> Pictures) {
        this.Pictures = Pictures;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order the Parcel constructor reads them, Id first and then the
        // list; changing one order without the other misreads the data.
        dest.writeString(this.Id);
        // A null list is written as a null marker, and createTypedArrayList then returns null
        // rather than an empty list.
        dest.writeTypedList(this.Pictures);
    }

    public AlbumDeleteBean() {

    }

    public AlbumDeleteBean(Parcel in) {
        this.Id = in.readString();
        this.Pictures = in.createTypedArrayList(AlbumDeleteInfo.CREATOR);
    }

    public static final Creator<AlbumDeleteBean> CREATOR = new Creator<AlbumDeleteBean>() {
        @Override
        public AlbumDeleteBean createFromParcel(Parcel source) {
            return new AlbumDeleteBean(source);
        }

        @Override
        public AlbumDeleteBean[] newArray(int size) {
            return new AlbumDeleteBean[size];
        }
    };
}
