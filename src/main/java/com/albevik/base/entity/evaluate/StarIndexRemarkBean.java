/*
 * Carries one ZBId together with a list of IndexStarInfo items to submit. In a Parcel it is
 * written as the string followed by a generic list.
 */
package com.albevik.base.entity.evaluate;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 提交指标数据
 */

public class StarIndexRemarkBean implements Parcelable, Serializable {
    /**
     * Fixed, so that Java-serialized copies remain readable after field changes.
     */
    private static final long serialVersionUID = 2297808938073730169L;

    public StarIndexRemarkBean() {
    }

    /**
     * Public fields, readable and writable directly as well as through the getters and setters.
     */
    public String ZBId;  //通用指标id
    public List<IndexStarInfo> IndexStarList;  //学生集合

    public List<IndexStarInfo> getIndexStarList() {
        return IndexStarList;
    }

    public String getZBId() {
        return ZBId;
    }

    public void setIndexStarList(List<IndexStarInfo> indexStarList) {
        IndexStarList = indexStarList;
    }

    public void setZBId(String ZBId) {
        this.ZBId = ZBId;
    }

    /**
     * readList appends into an existing list, so a new ArrayList is created first. As a result,
     * IndexStarList is never null after reading, even when null was written; it comes back empty.
     */
    public void readFromParcel(Parcel in) {
        ZBId = in.readString();
        IndexStarList = new ArrayList<>();
        // The class loader lets readList rebuild the IndexStarInfo elements that writeList stored.
        in.readList(IndexStarList, IndexStarInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeList tags each element with its type, so every element must be a value Parcel knows how
     * to write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ZBId);
        dest.writeList(this.IndexStarList);
    }

    /**
     * Same steps as readFromParcel, producing a new instance for CREATOR.
     */
    public StarIndexRemarkBean(Parcel in) {
        this.ZBId = in.readString();
        this.IndexStarList = new ArrayList<>();
        in.readList(this.IndexStarList, IndexStarInfo.class.getClassLoader());
    }

    public static final Creator<StarIndexRemarkBean> CREATOR = new Creator<StarIndexRemarkBean>() {
        @Override
        public StarIndexRemarkBean createFromParcel(Parcel source) {
            return new StarIndexRemarkBean(source);
        }

        @Override
        public StarIndexRemarkBean[] newArray(int size) {
            return new StarIndexRemarkBean[size];
        }
    };
}
