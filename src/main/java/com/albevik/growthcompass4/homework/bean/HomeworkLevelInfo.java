/*
 * A level entry parsed from JSON by Gson, passed between components as a Parcelable and offered in
 * popups as PopupData, with Id as the item id and DJ as the visible text. ZDF and ZGF are doubles,
 * read as 0.0 when missing from the JSON, and they go through the Parcel with writeDouble and
 * readDouble. The class defines no equals or hashCode, so two entries compare by object identity.
 */
package com.albevik.growthcompass4.homework.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.albevik.base.entity.PopupData;

public class HomeworkLevelInfo implements Parcelable ,PopupData{

    public String Id;
    public double ZDF;
    public double ZGF;
    public String DJ;
    public String DJGLId;

    public static HomeworkLevelInfo objectFromData(String str) {

        return new Gson().fromJson(str, HomeworkLevelInfo.class);
    }

    public String getDJ() {
        return DJ;
    }

    public void setDJ(String DJ) {
        this.DJ = DJ;
    }

    public String getDJGLId() {
        return DJGLId;
    }

    public void setDJGLId(String DJGLId) {
        this.DJGLId = DJGLId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public double getZDF() {
        return ZDF;
    }

    public void setZDF(double ZDF) {
        this.ZDF = ZDF;
    }

    public double getZGF() {
        return ZGF;
    }

    public void setZGF(double ZGF) {
        this.ZGF = ZGF;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes Id, ZDF, ZGF, DJ and DJGLId in that order, and the Parcel constructor must read
        // the same types in the same order. A Parcel carries no field names, so a string read
        // where a double was written would garble every value after it.
        dest.writeString(this.Id);
        dest.writeDouble(this.ZDF);
        dest.writeDouble(this.ZGF);
        dest.writeString(this.DJ);
        dest.writeString(this.DJGLId);
    }

    public HomeworkLevelInfo() {
    }

    public HomeworkLevelInfo(Parcel in) {
        this.Id = in.readString();
        this.ZDF = in.readDouble();
        this.ZGF = in.readDouble();
        this.DJ = in.readString();
        this.DJGLId = in.readString();
    }

    /**
     * The Parcelable machinery locates this field by name to rebuild entries.
     */
    public static final Parcelable.Creator<HomeworkLevelInfo> CREATOR = new Parcelable.Creator<HomeworkLevelInfo>() {
        @Override
        public HomeworkLevelInfo createFromParcel(Parcel source) {
            return new HomeworkLevelInfo(source);
        }

        @Override
        public HomeworkLevelInfo[] newArray(int size) {
            return new HomeworkLevelInfo[size];
        }
    };

    @Override
    public String getItemId() {
        return Id;
    }

    @Override
    public String getItemText() {
        return DJ;
    }
}
