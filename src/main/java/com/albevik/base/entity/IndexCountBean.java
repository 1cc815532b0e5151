/*
 * Holds one index name with an integer count, and can move between Android components as a
 * Parcelable or through Java serialization. The parcel path writes the name and then the count,
 * and the Parcel constructor reads them back in that same order, so the two must change together.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 指标名称及其次数，由 SystemScoreBean 的 ZBCS 解析而来
 */
public class IndexCountBean implements Parcelable, Serializable {

    /**
     * Pins the serialized form, so streams written by Java serialization stay readable while this
     * value is kept; changing it makes older streams fail to deserialize.
     */
    private static final long serialVersionUID = 4464157417941406072L;

    private String indexName;
    private int count;

    public IndexCountBean() {
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.indexName);
        dest.writeInt(this.count);
    }

    protected IndexCountBean(Parcel in) {
        this.indexName = in.readString();
        this.count = in.readInt();
    }

    public static final Creator<IndexCountBean> CREATOR = new Creator<IndexCountBean>() {
        @Override
        public IndexCountBean createFromParcel(Parcel source) {
            return new IndexCountBean(source);
        }

        @Override
        public IndexCountBean[] newArray(int size) {
            return new IndexCountBean[size];
        }
    };
}
