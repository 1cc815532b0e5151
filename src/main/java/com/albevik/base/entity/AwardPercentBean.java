/*
 * A named percentage with an id, filled from JSON by Gson and passed between components as a
 * Parcel. writeToParcel, the Parcel constructor and readFromParcel all use the order Id,
 * percentName, percent. The three must stay in step, or the double and the strings are read from
 * the wrong positions.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AwardPercentBean implements Parcelable {

    @SerializedName("MC")
    public String percentName;

    /**
     * Kept exactly as read from JSON. No range check or scaling is applied here.
     */
    @SerializedName("BL")
    public double percent;

    public String Id;

    public AwardPercentBean() {
    }

    public String getId() {
        return Id;
    }

    public double getPercent() {
        return percent;
    }

    public String getPercentName() {
        return percentName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel dest) {
        this.Id = dest.readString();
        this.percentName = dest.readString();
        this.percent = dest.readDouble();
    }


    public void setId(String id) {
        Id = id;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setPercentName(String percentName) {
        this.percentName = percentName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.percentName);
        dest.writeDouble(this.percent);
    }

    /**
     * Used by CREATOR to rebuild an instance. It reads the same three fields in the order
     * writeToParcel wrote them.
     */
    public AwardPercentBean(Parcel dest) {
        this.Id = dest.readString();
        this.percentName = dest.readString();
        this.percent = dest.readDouble();
    }

    public static final Creator<AwardPercentBean> CREATOR = new Creator<AwardPercentBean>() {
        @Override
        public AwardPercentBean createFromParcel(Parcel in) {
            return new AwardPercentBean(in);
        }

        @Override
        public AwardPercentBean[] newArray(int size) {
            return new AwardPercentBean[size];
        }
    };

}
