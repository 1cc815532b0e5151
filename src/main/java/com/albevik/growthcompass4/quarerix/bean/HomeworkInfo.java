/*
 * Holds two homework counts and a name, parsed from JSON by Gson and passed between Android
 * components as a Parcelable. The Parcel constructor and readFromParcel read the fields in the
 * same order writeToParcel writes them: finishCount, unfinishCount, then name.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class HomeworkInfo implements Parcelable {

    /**
     * WCS : 4
     * WWCS : 42
     */

    public static HomeworkInfo objectFromData(String str) {

        // Builds a new instance on each call. Keys missing from the string leave the counts at 0
        // and name null, and a null string makes Gson return null.
        return new Gson().fromJson(str, HomeworkInfo.class);
    }

    @SerializedName("WCS")
    private int finishCount;
    @SerializedName("WWCS")
    private int unfinishCount;
    /**
     * This field has no SerializedName, so Gson matches it on the key "name" exactly as spelled
     * here.
     */
    private String name;

    public int getFinishCount() {
        return finishCount;
    }

    public String getName() {
        return name;
    }

    public int getUnfinishCount() {
        return unfinishCount;
    }

    public void readFromParcel(Parcel source) {
        finishCount = source.readInt();
        unfinishCount = source.readInt();
        name = source.readString();
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnfinishCount(int unfinishCount) {
        this.unfinishCount = unfinishCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with both readers. Reordering or adding a field here
        // without changing them shifts every later value.
        dest.writeInt(this.finishCount);
        dest.writeInt(this.unfinishCount);
        dest.writeString(this.name);
    }

    public HomeworkInfo() {
    }

    public HomeworkInfo(Parcel in) {
        this.finishCount = in.readInt();
        this.unfinishCount = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<HomeworkInfo> CREATOR = new Parcelable.Creator<HomeworkInfo>() {
        @Override
        public HomeworkInfo createFromParcel(Parcel source) {
            return new HomeworkInfo(source);
        }

        @Override
        public HomeworkInfo[] newArray(int size) {
            return new HomeworkInfo[size];
        }
    };
}
