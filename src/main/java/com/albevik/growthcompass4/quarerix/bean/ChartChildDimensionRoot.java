/*
 * Wraps ring-chart dimension data whose two lists arrive as embedded JSON strings rather than
 * nested arrays. Gson stores the raw strings, the setters take them and the parcel carries them,
 * so the object stays flat; the typed lists exist only when a getter is called. Each getter builds
 * a TypeToken for its element type and runs a new Gson over the stored string. Every call
 * therefore returns a new list, and edits to that list are not kept.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * （孩子）环形图维度数据
 */
public class ChartChildDimensionRoot implements Parcelable {

    private String GradeOrScore;
    private String DimensionJsonStr;
    private String DyJsonDatas;

    public static ChartChildDimensionRoot objectFromData(String str) {

        return new Gson().fromJson(str, ChartChildDimensionRoot.class);
    }

    public String getGradeOrScore() {
        return GradeOrScore;
    }

    public void setGradeOrScore(String GradeOrScore) {
        this.GradeOrScore = GradeOrScore;
    }

    // DyJsonDatas is kept as a JSON string and parsed on access
    public List<DimensionThirdBean> getDyJsonDatas() {
        // The anonymous TypeToken subclass captures List<DimensionThirdBean> so that Gson builds
        // typed elements. A null or empty stored string returns null rather than an empty list, so
        // callers need a null check.
        Type type = new TypeToken<List<DimensionThirdBean>>() {}.getType();
        List<DimensionThirdBean> mLists = new Gson().fromJson(this.DyJsonDatas, type);
        return mLists;
    }

    public void setDyJsonDatas(String dyJsonDatas) {
        DyJsonDatas = dyJsonDatas;
    }

    // DimensionJsonStr is kept as a JSON string and parsed on access
    public List<ChartChildDimensionBean> getDimensionJsonStr() {
        // Nothing is cached, so a malformed stored string makes Gson throw on every call to this
        // getter, not just the first.
        Type type = new TypeToken<List<ChartChildDimensionBean>>() {}.getType();
        List<ChartChildDimensionBean> mLists = new Gson().fromJson(this.DimensionJsonStr, type);
        return mLists;
    }

    public void setDimensionJsonStr(String dimensionJsonStr) {
        DimensionJsonStr = dimensionJsonStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.GradeOrScore);
        dest.writeString(this.DimensionJsonStr);
        dest.writeString(this.DyJsonDatas);
    }

    public ChartChildDimensionRoot() {
    }

    public ChartChildDimensionRoot(Parcel in) {
        this.GradeOrScore = in.readString();
        this.DimensionJsonStr = in.readString();
        this.DyJsonDatas = in.readString();
    }

    public static final Parcelable.Creator<ChartChildDimensionRoot> CREATOR = new Parcelable.Creator<ChartChildDimensionRoot>() {
        @Override
        public ChartChildDimensionRoot createFromParcel(Parcel source) {
            return new ChartChildDimensionRoot(source);
        }

        @Override
        public ChartChildDimensionRoot[] newArray(int size) {
            return new ChartChildDimensionRoot[size];
        }
    };
}
