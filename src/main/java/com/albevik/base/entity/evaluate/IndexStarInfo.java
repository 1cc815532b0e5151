/*
 * Holds a star number with a remark and moves them between Android components as a Parcelable; it
 * is also Serializable. writeToParcel writes Number then Remark, and the Parcel constructor and
 * readFromParcel read in that same order, so all three must change together.
 */
package com.albevik.base.entity.evaluate;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class IndexStarInfo implements Parcelable, Serializable {

    private static final long serialVersionUID = 2833840382788743774L;

    /**
     * Public as well as reachable through accessors, so writes may bypass the setters; nothing
     * here limits the range of Number.
     */
    public int Number;
    public String Remark;

    public int getNumber() {
        return Number;
    }

    public String getRemark() {
        return Remark;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Number);
        dest.writeString(this.Remark);
    }

    public void readFromParcel(Parcel source) {
        this.Number = source.readInt();
        this.Remark = source.readString();
    }

    /**
     * Leaves Number 0 and Remark null until set.
     */
    public IndexStarInfo() {
    }

    public IndexStarInfo(Parcel in) {
        this.Number = in.readInt();
        this.Remark = in.readString();
    }

    /**
     * The platform uses CREATOR to rebuild instances from a parcel; it calls the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<IndexStarInfo> CREATOR = new Parcelable.Creator<IndexStarInfo>() {
        @Override
        public IndexStarInfo createFromParcel(Parcel source) {
            return new IndexStarInfo(source);
        }

        @Override
        public IndexStarInfo[] newArray(int size) {
            return new IndexStarInfo[size];
        }
    };
}
