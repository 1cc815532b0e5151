/*
 * Carries a category id and name, reads the name from the "LXMC" JSON key, and can be passed
 * between Android components as a Parcelable.
 */
package com.albevik.growthcompass4.elective.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 社团类型实体类
 */

public class ElectiveCategory implements Parcelable {

    private String Id;
    @SerializedName("LXMC")
    private String CategoryName;

    public static ElectiveCategory objectFromData(String str) {
        return new Gson().fromJson(str, ElectiveCategory.class);
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String LXMC) {
        this.CategoryName = LXMC;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }


    public ElectiveCategory() {

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, Id then CategoryName, must match the read order in the Parcel
        // constructor, or the two values swap.
        dest.writeString(Id);
        dest.writeString(CategoryName);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; CREATOR uses this to rebuild the
     * object.
     */
    public ElectiveCategory(Parcel source) {
        Id = source.readString();
        CategoryName = source.readString();
    }

    public static final Creator<ElectiveCategory> CREATOR = new Creator<ElectiveCategory>() {
        @Override
        public ElectiveCategory createFromParcel(Parcel source) {
            return new ElectiveCategory(source);
        }

        @Override
        public ElectiveCategory[] newArray(int size) {
            return new ElectiveCategory[size];
        }
    };
}
