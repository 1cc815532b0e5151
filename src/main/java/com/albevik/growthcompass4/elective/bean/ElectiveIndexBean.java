/*
 * Holds a parent index with its list of ElectiveChildIndexBean children. It can be built from JSON
 * through objectFromData, rebuilt from a Parcel through CREATOR, or passed through Java
 * serialization. Parceling writes the scalar fields, then the child list, and the Parcel
 * constructor reads them back in the same order, rebuilding each child through
 * ElectiveChildIndexBean.CREATOR.
 */
package com.albevik.growthcompass4.elective.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class ElectiveIndexBean implements Parcelable, Serializable {

    /**
     * Fixes the class identity used by Java serialization, so serialized copies match this class
     * while the value is unchanged.
     */
    private static final long serialVersionUID = 8962812155224445781L;

    private int EvaluationMethod;
    private String ParentIndexId;
    private int IndexType;
    /**
     * Unlike its neighbours, this name starts with a lower-case letter, so Gson fills it only from
     * an "intervalScore" key.
     */
    private double intervalScore;
    private String ParentIndexName;
    private double FullScore;

    private List<ElectiveChildIndexBean> ChildIndexList;

    public ElectiveIndexBean() {

    }

    /**
     * Gson fills ChildIndexList with ElectiveChildIndexBean items, applying that class's
     * "Logo"/"Icon" key mapping to each child. A missing key leaves the list null.
     */
    public static ElectiveIndexBean objectFromData(String str) {

        return new Gson().fromJson(str, ElectiveIndexBean.class);
    }

    public List<ElectiveChildIndexBean> getChildIndexList() {
        return ChildIndexList;
    }

    public int getEvaluationMethod() {
        return EvaluationMethod;
    }

    public double getFullScore() {
        return FullScore;
    }

    public int getIndexType() {
        return IndexType;
    }

    public double getIntervalScore() {
        return intervalScore;
    }

    public String getParentIndexId() {
        return ParentIndexId;
    }

    public String getParentIndexName() {
        return ParentIndexName;
    }

    public void setChildIndexList(List<ElectiveChildIndexBean> ChildIndexList) {
        this.ChildIndexList = ChildIndexList;
    }

    public void setEvaluationMethod(int EvaluationMethod) {
        this.EvaluationMethod = EvaluationMethod;
    }

    public void setFullScore(double FullScore) {
        this.FullScore = FullScore;
    }

    public void setIndexType(int IndexType) {
        this.IndexType = IndexType;
    }

    public void setIntervalScore(double intervalScore) {
        this.intervalScore = intervalScore;
    }

    public void setParentIndexId(String ParentIndexId) {
        this.ParentIndexId = ParentIndexId;
    }

    public void setParentIndexName(String ParentIndexName) {
        this.ParentIndexName = ParentIndexName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order differs from the field declaration order but must stay in step with the Parcel
     * constructor. writeTypedList writes a null ChildIndexList as a marker that reads back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ParentIndexId);
        dest.writeString(this.ParentIndexName);
        dest.writeInt(this.EvaluationMethod);
        dest.writeInt(this.IndexType);
        dest.writeDouble(this.FullScore);
        dest.writeDouble(this.intervalScore);
        dest.writeTypedList(this.ChildIndexList);
    }

    /**
     * Mirrors writeToParcel step by step. createTypedArrayList hands each element to
     * ElectiveChildIndexBean.CREATOR.
     */
    public ElectiveIndexBean(Parcel in) {
        this.ParentIndexId = in.readString();
        this.ParentIndexName = in.readString();
        this.EvaluationMethod = in.readInt();
        this.IndexType = in.readInt();
        this.FullScore = in.readDouble();
        this.intervalScore = in.readDouble();
        this.ChildIndexList = in.createTypedArrayList(ElectiveChildIndexBean.CREATOR);
    }

    public static final Creator<ElectiveIndexBean> CREATOR = new Creator<ElectiveIndexBean>() {
        @Override
        public ElectiveIndexBean createFromParcel(Parcel source) {
            return new ElectiveIndexBean(source);
        }

        @Override
        public ElectiveIndexBean[] newArray(int size) {
            return new ElectiveIndexBean[size];
        }
    };
}
