/*
 * Holds one class entry parsed from JSON by Gson and makes it usable in three ways: as a
 * Parcelable passed between Android components, as a PopupData item, and as a picker row.
 * getItemId returns BJId, while getItemText and getPickerViewText both return BJMC, so popups and
 * pickers show the same label. Equality and hashing look only at BJId and BJMC. ZYId is carried
 * and parceled but ignored in comparisons, so two entries that differ only in ZYId count as the
 * same item in sets, maps and list lookups.
 */
package com.albevik.growthcompass4.homework.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;

import com.google.gson.Gson;
import com.albevik.base.entity.PopupData;

public class HomeworkClassInfo implements Parcelable ,PopupData,IPickerViewData{
    /**
     * Gson matches JSON keys to these field names exactly, so renaming a field stops it from being
     * filled.
     */
    public String ZYId;
    public String BJId;
    public String BJMC;

    public HomeworkClassInfo() {
    }

    /**
     * A new Gson is built on each call, and malformed text makes Gson throw instead of returning
     * an object.
     */
    public static HomeworkClassInfo objectFromData(String str) {

        return new Gson().fromJson(str, HomeworkClassInfo.class);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HomeworkClassInfo that = (HomeworkClassInfo) obj;

        // Null-safe comparison: two null BJId values count as equal, but a null against a non-null
        // value does not.
        if (BJId != null ? !BJId.equals(that.BJId) : that.BJId != null)
            return false;
        return BJMC != null ? BJMC.equals(that.BJMC) : that.BJMC == null;
    }

    @Override
    public int hashCode() {
        int result = BJId != null ? BJId.hashCode() : 0;
        // Mixes the same two fields that equals compares, so equal entries always hash alike; with
        // both fields null the result is 31*0+0 = 0.
        result = 31 * result + (BJMC != null ? BJMC.hashCode() : 0);
        return result;
    }

    public String getBJId() {
        return BJId;
    }

    public void setBJId(String BJId) {
        this.BJId = BJId;
    }

    public String getBJMC() {
        return BJMC;
    }

    public void setBJMC(String BJMC) {
        this.BJMC = BJMC;
    }

    public String getZYId() {
        return ZYId;
    }

    public void setZYId(String ZYId) {
        this.ZYId = ZYId;
    }

    @Override
    public String getItemId() {
        return BJId;
    }

    @Override
    public String getItemText() {
        return this.BJMC;
    }

    @Override
    public String getPickerViewText() {
        return this.BJMC;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in this same order (ZYId, BJId, BJMC), since a Parcel
        // holds no field names.
        dest.writeString(this.ZYId);
        dest.writeString(this.BJId);
        dest.writeString(this.BJMC);
    }

    public HomeworkClassInfo(Parcel in) {
        this.ZYId = in.readString();
        this.BJId = in.readString();
        this.BJMC = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<HomeworkClassInfo> CREATOR = new Parcelable.Creator<HomeworkClassInfo>() {
        @Override
        public HomeworkClassInfo createFromParcel(Parcel source) {
            return new HomeworkClassInfo(source);
        }

        @Override
        public HomeworkClassInfo[] newArray(int size) {
            return new HomeworkClassInfo[size];
        }
    };
}
