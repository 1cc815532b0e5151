/*
 * Holds one four-field record that is filled from JSON with Gson through objectFromData and can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor,
 * which CREATOR calls, must handle the fields in the same order: Id, HDId, SRFSLX, FJNR.
 */
package com.albevik.growthcompass4.plan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class PlanInputType implements Parcelable {

    private int Id;
    private String HDId;
    private int SRFSLX;
    private String FJNR;

    /**
     * Gson matches JSON keys to the field names exactly, including case, so a key such as "HDId"
     * fills HDId. Keys that are absent leave the ints at 0 and the strings at null.
     */
    public static PlanInputType objectFromData(String str) {

        return new Gson().fromJson(str, PlanInputType.class);
    }
    public String getFJNR() {
        return FJNR;
    }

    public String getHDId() {
        return HDId;
    }

    public int getId() {
        return Id;
    }

    public int getSRFSLX() {
        return SRFSLX;
    }

    public void setFJNR(String FJNR) {
        this.FJNR = FJNR;
    }

    public void setHDId(String HDId) {
        this.HDId = HDId;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setSRFSLX(int SRFSLX) {
        this.SRFSLX = SRFSLX;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The Parcel constructor reads the same four values
        // in the same sequence, so the two must change together.
        dest.writeInt(this.Id);
        dest.writeString(this.HDId);
        dest.writeInt(this.SRFSLX);
        dest.writeString(this.FJNR);
    }

    public PlanInputType() {

    }

    public PlanInputType(Parcel in) {
        this.Id = in.readInt();
        this.HDId = in.readString();
        this.SRFSLX = in.readInt();
        this.FJNR = in.readString();
    }


    public static final Parcelable.Creator<PlanInputType> CREATOR = new Parcelable.Creator<PlanInputType>() {
        @Override
        public PlanInputType createFromParcel(Parcel source) {
            return new PlanInputType(source);
        }

        @Override
        public PlanInputType[] newArray(int size) {
            return new PlanInputType[size];
        }
    };
}
