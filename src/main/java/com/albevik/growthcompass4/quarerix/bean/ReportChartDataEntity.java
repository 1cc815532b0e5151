/*
 * Holds one radar-chart result that Gson builds, either directly through objectFromData or as an
 * element of the list ReportDataEntity.getChartEntity parses from its ZHSY string. The
 * @SerializedName keys map the server's short JSON names onto the fields, and the nested WDBG
 * array becomes a list of ReportActiveDataBean. The object can also be Java-serialized or passed
 * between Android components as a Parcelable, where writeToParcel and readFromParcel must handle
 * the fields in the same order.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 雷达图数据
 */

public class ReportChartDataEntity implements Parcelable,Serializable {

    /**
     * Id : be9dc0ee-3bd4-415a-9e18-1d1597313a3e
     * JG : 80
     * DF : 4.0
     * CAVG : 3.0
     * GAVG : 3.2
     * WDBG : [{"Id":"14a2348d-3fbe-4487-870e-6c4c87b4556d","ZXMC":"自主发展","QZ":0.16,"BFBCPJ":6.87671232876712,"BFBZPJ":3.48082191780822,"BFBJSPJ":0,"PJ":4.19918997314192},{"Id":"2a0c6953-8e94-4230-9bc3-19fd13ad0411","ZXMC":"审美情趣","QZ":0.13,"BFBCPJ":7.41164383561644,"BFBZPJ":4.06890410958904,"BFBJSPJ":5.45890410958904,"PJ":5.3130506210497}]
     */

    private static final long serialVersionUID = -6371297721499772345L;

    @SerializedName("Id")
    private String id;
    /**
     * JG is a JSON number in the sample above but is kept as a String, because Gson's string
     * reading accepts a number token, so 80 becomes "80".
     */
    @SerializedName("JG")
    private String value;
    @SerializedName("DF")
    private double df;
    @SerializedName("CAVG")
    private double cavg;
    @SerializedName("GAVG")
    private double gavg;
    @SerializedName("WDBG")
    private List<ReportActiveDataBean> activeDataBeans;

    private boolean isStudy;

    public ReportChartDataEntity() {
    }

    /**
     * Creates a new Gson on each call; a null string yields null and malformed JSON throws Gson's
     * JsonSyntaxException.
     */
    public static ReportChartDataEntity objectFromData(String str) {

        return new Gson().fromJson(str, ReportChartDataEntity.class);
    }

    public List<ReportActiveDataBean> getActiveDataBeans() {
        return activeDataBeans;
    }

    public double getCavg() {
        return cavg;
    }

    public double getDf() {
        return df;
    }

    public double getGavg() {
        return gavg;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public boolean isStudy() {
        return isStudy;
    }

    public void setActiveDataBeans(List<ReportActiveDataBean> activeDataBeans) {
        this.activeDataBeans = activeDataBeans;
    }

    public void setCavg(double cavg) {
        this.cavg = cavg;
    }

    public void setDf(double df) {
        this.df = df;
    }

    public void setGavg(double gavg) {
        this.gavg = gavg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStudy(boolean study) {
        isStudy = study;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static final Creator<ReportChartDataEntity> CREATOR = new Creator<ReportChartDataEntity>() {
        @Override
        public ReportChartDataEntity createFromParcel(Parcel source) {
            return new ReportChartDataEntity(source);
        }

        @Override
        public ReportChartDataEntity[] newArray(int size) {
            return new ReportChartDataEntity[size];
        }
    };

    public ReportChartDataEntity(Parcel source) {
        readFromParcel(source);
    }

    /**
     * Reads in exactly the order writeToParcel writes: two strings, three doubles, the typed list,
     * then one byte. A change on one side must be mirrored on the other, or every later field
     * reads shifted data. The method is public so an existing instance can be refilled from a
     * parcel.
     */
    public void readFromParcel(Parcel source){
        this.id = source.readString();
        this.value = source.readString();
        this.df = source.readDouble();
        this.cavg = source.readDouble();
        this.gavg = source.readDouble();
        // Returns null when writeTypedList was given a null list, so a null activeDataBeans stays
        // null across the round trip.
        this.activeDataBeans = source.createTypedArrayList(ReportActiveDataBean.CREATOR);
        // Any non-zero byte counts as true, which matches the 1 or 0 that writeToParcel writes.
        this.isStudy = source.readByte() != 0;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.value);
        dest.writeDouble(this.df);
        dest.writeDouble(this.cavg);
        dest.writeDouble(this.gavg);
        dest.writeTypedList(this.activeDataBeans);
        dest.writeByte(this.isStudy ? (byte) 1 : (byte) 0);
    }
}
