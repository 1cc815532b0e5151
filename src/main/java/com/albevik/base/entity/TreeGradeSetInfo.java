/*
 * Holds one grade threshold: a score SZFS and a comparison type read from the BJLX key. isOverly
 * tests a score against SZFS with either > or >=. The object can move by Java serialization, under
 * the fixed serialVersionUID, or by Parcel. In the Parcel path, writeToParcel, readFromParcel and
 * the Parcel constructor all share the order Id, SZFS, type.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TreeGradeSetInfo implements Serializable, Parcelable {

    /**
     * These are the values of type that isOverly checks. Any other value, including the default 0,
     * falls to the strict comparison.
     */
    public static final int GREATER = 1;
    public static final int GREATER_EQUAL = 2;

    private static final long serialVersionUID = -5165793187926338609L;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    private String Id;
    @SerializedName(value = "BJLX")
    private int type;
    private double SZFS;

    public TreeGradeSetInfo() {
    }

    public String getId() {
        return Id;
    }

    public double getSZFS() {
        return SZFS;
    }

    public int getType() {
        return type;
    }

    /**
     * Example with SZFS 60: a score of 60 passes when type is GREATER_EQUAL but fails for GREATER
     * or 0, while 60.5 passes for either.
     */
    public boolean isOverly(double activeScore) {
        if (type == GREATER_EQUAL) {
            return activeScore >= SZFS;
        } else {
            return activeScore > SZFS;
        }
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setSZFS(double SZFS) {
        this.SZFS = SZFS;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel order differs from the declaration order, and both readers must follow this order
     * exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeDouble(this.SZFS);
        dest.writeInt(this.type);
    }

    public void readFromParcel(Parcel source) {
        this.Id = source.readString();
        this.SZFS = source.readDouble();
        this.type = source.readInt();
    }

    public TreeGradeSetInfo(Parcel in) {
        this.Id = in.readString();
        this.SZFS = in.readDouble();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<TreeGradeSetInfo> CREATOR = new Parcelable.Creator<TreeGradeSetInfo>() {
        @Override
        public TreeGradeSetInfo createFromParcel(Parcel source) {
            return new TreeGradeSetInfo(source);
        }

        @Override
        public TreeGradeSetInfo[] newArray(int size) {
            return new TreeGradeSetInfo[size];
        }
    };
}
