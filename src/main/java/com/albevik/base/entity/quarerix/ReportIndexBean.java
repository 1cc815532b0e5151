/*
 * Holds the id and name of one index under an activity template, read from the JSON keys Id and
 * Name. It is the leaf of the template tree, so it parcels just two strings and no nested lists.
 */
package com.albevik.base.entity.quarerix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 活动模板下的指标
 */
public class ReportIndexBean implements Parcelable, Serializable {

    private static final long serialVersionUID = 3257476648936465711L;

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;

    public ReportIndexBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id and then name, the order in which the Parcel constructor reads them back;
     * ReportActiveBean depends on this when it writes its index list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected ReportIndexBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Creator<ReportIndexBean> CREATOR = new Creator<ReportIndexBean>() {
        @Override
        public ReportIndexBean createFromParcel(Parcel source) {
            return new ReportIndexBean(source);
        }

        @Override
        public ReportIndexBean[] newArray(int size) {
            return new ReportIndexBean[size];
        }
    };
}
