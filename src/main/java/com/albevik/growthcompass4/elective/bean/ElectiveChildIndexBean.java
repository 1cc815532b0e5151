/*
 * Holds one scored child index entry that can be built from JSON through objectFromData or rebuilt
 * from an Android Parcel through CREATOR. writeToParcel writes the ten fields in a fixed order,
 * and the Parcel constructor reads them back in that same order. The getters and setters give
 * plain access to each field and do no checks.
 */
package com.albevik.growthcompass4.elective.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ElectiveChildIndexBean implements Parcelable {

    private String IndexId;
    private String IndexName;
    private double Score;
    private double FullScore;
    private int IndexType;
    private int MarkType;
    private int EvaluationMethod;
    private String DimensionalityId;
    private String DimensionalityName;
    /**
     * Gson reads this field from either a "Logo" or an "Icon" JSON key and writes it out under
     * "Logo". The field is also public, so callers can set it without the setter.
     */
    @SerializedName(alternate = "Icon",value = "Logo")
    public String Logo;

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one is
     * written out explicitly. It leaves every string null and every number 0.
     */
    public ElectiveChildIndexBean() {
    }

    /**
     * Builds a new Gson on each call and fills fields from JSON keys named like the fields. Keys
     * missing from str leave those fields at their no-arg defaults.
     */
    public static ElectiveChildIndexBean objectFromData(String str) {

        return new Gson().fromJson(str, ElectiveChildIndexBean.class);
    }

    public String getDimensionalityId() {
        return DimensionalityId;
    }

    public String getDimensionalityName() {
        return DimensionalityName;
    }

    public int getEvaluationMethod() {
        return EvaluationMethod;
    }

    public double getFullScore() {
        return FullScore;
    }

    public String getIndexId() {
        return IndexId;
    }

    public String getIndexName() {
        return IndexName;
    }

    public int getIndexType() {
        return IndexType;
    }

    public String getLogo() {
        return Logo;
    }

    public int getMarkType() {
        return MarkType;
    }

    public double getScore() {
        return Score;
    }

    public void setDimensionalityId(String DimensionalityId) {
        this.DimensionalityId = DimensionalityId;
    }

    public void setDimensionalityName(String DimensionalityName) {
        this.DimensionalityName = DimensionalityName;
    }

    public void setEvaluationMethod(int EvaluationMethod) {
        this.EvaluationMethod = EvaluationMethod;
    }

    public void setFullScore(double FullScore) {
        this.FullScore = FullScore;
    }

    public void setIndexId(String IndexId) {
        this.IndexId = IndexId;
    }

    public void setIndexName(String IndexName) {
        this.IndexName = IndexName;
    }

    public void setIndexType(int IndexType) {
        this.IndexType = IndexType;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public void setMarkType(int MarkType) {
        this.MarkType = MarkType;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel stores values by position and has no keys. This order (two strings, two doubles,
     * three ints, three strings) must match the reads in the Parcel constructor exactly, or every
     * later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.IndexId);
        dest.writeString(this.IndexName);
        dest.writeDouble(this.Score);
        dest.writeDouble(this.FullScore);
        dest.writeInt(this.IndexType);
        dest.writeInt(this.MarkType);
        dest.writeInt(this.EvaluationMethod);
        dest.writeString(this.DimensionalityId);
        dest.writeString(this.DimensionalityName);
        dest.writeString(this.Logo);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. It is reached through CREATOR,
     * including for each element of ElectiveIndexBean's child list.
     */
    public ElectiveChildIndexBean(Parcel in) {
        this.IndexId = in.readString();
        this.IndexName = in.readString();
        this.Score = in.readDouble();
        this.FullScore = in.readDouble();
        this.IndexType = in.readInt();
        this.MarkType = in.readInt();
        this.EvaluationMethod = in.readInt();
        this.DimensionalityId = in.readString();
        this.DimensionalityName = in.readString();
        this.Logo = in.readString();
    }

    /**
     * Android looks up this static field by name to recreate instances. newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Creator<ElectiveChildIndexBean> CREATOR = new Creator<ElectiveChildIndexBean>() {
        @Override
        public ElectiveChildIndexBean createFromParcel(Parcel source) {
            return new ElectiveChildIndexBean(source);
        }

        @Override
        public ElectiveChildIndexBean[] newArray(int size) {
            return new ElectiveChildIndexBean[size];
        }
    };
}
