/*
 * Describes one chart dimension: an id and a name from the JSON keys Id and Name, a study flag, an
 * integer data type and the activities under it. It sits in ChartBean's dimension list and nests
 * ReportActiveBean lists. Each level parcels its children as a typed list, so the whole tree
 * crosses a Parcel in one write.
 */
package com.albevik.base.entity.quarerix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 图表维度模板及其下的活动
 */
public class DimensionBean implements Parcelable, Serializable {

    private static final long serialVersionUID = 2881335191011991035L;

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    /**
     * Gson maps this field by its own name, so the JSON key is isStudy, while the accessors are
     * named isStudy and setStudy.
     */
    private boolean isStudy;
    private int dataType;
    private List<ReportActiveBean> actives;

    public DimensionBean() {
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

    public boolean isStudy() {
        return isStudy;
    }

    public void setStudy(boolean isStudy) {
        this.isStudy = isStudy;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public List<ReportActiveBean> getActives() {
        return actives;
    }

    public void setActives(List<ReportActiveBean> actives) {
        this.actives = actives;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // The flag is written as a byte: true writes 1 and false writes 0, and the constructor
        // treats any non-zero byte as true.
        dest.writeByte(this.isStudy ? (byte) 1 : (byte) 0);
        dest.writeInt(this.dataType);
        dest.writeTypedList(this.actives);
    }

    protected DimensionBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.isStudy = in.readByte() != 0;
        this.dataType = in.readInt();
        this.actives = in.createTypedArrayList(ReportActiveBean.CREATOR);
    }

    public static final Creator<DimensionBean> CREATOR = new Creator<DimensionBean>() {
        @Override
        public DimensionBean createFromParcel(Parcel source) {
            return new DimensionBean(source);
        }

        @Override
        public DimensionBean[] newArray(int size) {
            return new DimensionBean[size];
        }
    };
}
