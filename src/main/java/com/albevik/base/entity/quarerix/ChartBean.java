/*
 * Describes one chart template: a name, three integer settings, a list of comment phrases and a
 * list of dimensions, each of which nests activities and indexes. Gson fills it from JSON,
 * ChartBeanCoverter stores it as JSON text, and it can also be passed as a Parcelable. The whole
 * nested tree is parceled because each level writes its children as a typed list.
 */
package com.albevik.base.entity.quarerix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 综合素养图表模板：图表类型、维度与评语句式
 */
public class ChartBean implements Parcelable, Serializable {

    private static final long serialVersionUID = 4376435970612747057L;

    @SerializedName("Name")
    private String name;
    private int chartType;
    private int dataType;
    private int sdMode;
    private List<String> comments;
    private List<DimensionBean> dimensionBean;

    public ChartBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChartType() {
        return chartType;
    }

    public void setChartType(int chartType) {
        this.chartType = chartType;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getSdMode() {
        return sdMode;
    }

    public void setSdMode(int sdMode) {
        this.sdMode = sdMode;
    }

    public List<String> getComments() {
        return comments;
    }

    public void setComments(List<String> comments) {
        this.comments = comments;
    }

    public List<DimensionBean> getDimensionBean() {
        return dimensionBean;
    }

    public void setDimensionBean(List<DimensionBean> dimensionBean) {
        this.dimensionBean = dimensionBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly: a string, three ints, a
     * string list, then a typed list. A mismatch shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.chartType);
        dest.writeInt(this.dataType);
        dest.writeInt(this.sdMode);
        dest.writeStringList(this.comments);
        dest.writeTypedList(this.dimensionBean);
    }

    /**
     * createStringArrayList and createTypedArrayList give back null for a list that was written as
     * null, so null lists survive the round trip.
     */
    protected ChartBean(Parcel in) {
        this.name = in.readString();
        this.chartType = in.readInt();
        this.dataType = in.readInt();
        this.sdMode = in.readInt();
        this.comments = in.createStringArrayList();
        this.dimensionBean = in.createTypedArrayList(DimensionBean.CREATOR);
    }

    public static final Creator<ChartBean> CREATOR = new Creator<ChartBean>() {
        @Override
        public ChartBean createFromParcel(Parcel source) {
            return new ChartBean(source);
        }

        @Override
        public ChartBean[] newArray(int size) {
            return new ChartBean[size];
        }
    };
}
