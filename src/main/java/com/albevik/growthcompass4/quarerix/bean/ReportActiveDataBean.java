/*
 * Record of ids, a value, a score with class and grade averages, nested ReportIndexDataBean items
 * and text fields, filled by Gson under its SerializedName keys and moved between components
 * either as a Parcelable or through Java serialization. The transient fields are skipped by Gson,
 * by Java serialization and by writeToParcel, so any of those round trips loses them. The images
 * string is split on commas only when read.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class ReportActiveDataBean implements Parcelable, Serializable {


    /**
     * Pins the class version for Java serialization; changing it makes copies serialized earlier
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -2714310088061806339L;
    @SerializedName("Id")
    private String id;
    @SerializedName("ZHDId")
    private String zHDId;
    @SerializedName("Value")
    private String value;
    @SerializedName("Score")
    private double score;
    @SerializedName("CAVG")
    private double cavg;//班级平均值
    @SerializedName("GAVG")
    private double gavg;//年级平均值
    /**
     * writeTypedList and createTypedArrayList need ReportIndexDataBean to be Parcelable with a
     * CREATOR; Java serialization of a non-null list also needs the list and its items to be
     * serializable.
     */
    @SerializedName("TYOrXXPJ")
    private List<ReportIndexDataBean> indexdatas;
    @SerializedName("ZSJ")
    private String zsj;
    @SerializedName("MS")
    private String remark;
    // comma-separated image ids
    @SerializedName("Images")
    private String images;
    // list-row fields of the growth report (not sent by the server)
    private transient String name;
    private transient String courseId;
    private transient int dataType;
    private transient String level;
    /**
     * Being transient, sourceData needs no serialization support but is null after any round trip.
     */
    private transient com.albevik.base.entity.quarerix.ReportActiveBean sourceData;
    private transient boolean home;
    private transient String content;
    private transient String code;
    private transient String url;
    private transient int linkType;

    public ReportActiveDataBean() {
    }

    public ReportActiveDataBean(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Reads ten values in the order writeToParcel writes them; a null indexdatas was written as
     * null and comes back null, not empty.
     */
    public void readFromParcel(Parcel source) {
        id = source.readString();
        zHDId = source.readString();
        value = source.readString();
        score = source.readDouble();
        cavg = source.readDouble();
        gavg = source.readDouble();
        indexdatas = source.createTypedArrayList(ReportIndexDataBean.CREATOR);
        zsj = source.readString();
        remark = source.readString();
        images = source.readString();
    }

    /**
     * None of the transient fields are written, so on the receiving side name, level, sourceData
     * and the rest start at null, 0 or false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(zHDId);
        dest.writeString(value);
        dest.writeDouble(score);
        dest.writeDouble(cavg);
        dest.writeDouble(gavg);
        dest.writeTypedList(indexdatas);
        dest.writeString(zsj);
        dest.writeString(remark);
        dest.writeString(images);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReportActiveDataBean> CREATOR = new Creator<ReportActiveDataBean>() {
        @Override
        public ReportActiveDataBean createFromParcel(Parcel in) {
            return new ReportActiveDataBean(in);
        }

        @Override
        public ReportActiveDataBean[] newArray(int size) {
            return new ReportActiveDataBean[size];
        }
    };

    public static ReportActiveDataBean objectFromData(String str) {

        return new Gson().fromJson(str, ReportActiveDataBean.class);
    }

    public String getId() {
        return id;
    }

    /**
     * getZHDId and getzHDId both return zHDId, and both setters below write it, so either spelling
     * reaches one value.
     */
    public String getZHDId() {
        return zHDId;
    }

    public String getzHDId() {
        return zHDId;
    }

    public String getValue() {
        return value;
    }

    public String getZsj() {
        return zsj;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns null, not an empty list, for a null or empty string; otherwise splits on commas
     * without trimming, so "a, b" yields "a" and " b", "a,,b" keeps an empty middle entry and
     * "a,b," drops the trailing one; the fixed-size list throws on add or remove.
     */
    public List<String> getImages() {
        if (TextUtils.isEmpty(images)) {
            return null;
        }
        return Arrays.asList(images.split(","));
    }

    public List<ReportIndexDataBean> getIndexdatas() {
        return indexdatas;
    }

    public double getScore() {
        return score;
    }

    public double getCavg() {
        return cavg;
    }

    public double getGavg() {
        return gavg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setzHDId(String zHDId) {
        this.zHDId = zHDId;
    }

    public void setZHDId(String zHDId) {
        this.zHDId = zHDId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setZsj(String zsj) {
        this.zsj = zsj;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIndexdatas(List<ReportIndexDataBean> indexdatas) {
        this.indexdatas = indexdatas;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setCavg(double cavg) {
        this.cavg = cavg;
    }

    public void setGavg(double gavg) {
        this.gavg = gavg;
    }


    /**
     * The accessors from here on only hold values set by callers in this process; Gson never fills
     * them from JSON.
     */
    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getCourseId() { return courseId; }

    public void setCourseId(String courseId) { this.courseId = courseId; }

    public int getDataType() { return dataType; }

    public void setDataType(int dataType) { this.dataType = dataType; }

    public String getLevel() { return level; }

    public void setLevel(String level) { this.level = level; }

    public com.albevik.base.entity.quarerix.ReportActiveBean getSourceData() { return sourceData; }

    public void setSourceData(com.albevik.base.entity.quarerix.ReportActiveBean sourceData) { this.sourceData = sourceData; }

    /**
     * isHome and getHome return the same flag.
     */
    public boolean isHome() { return home; }

    public boolean getHome() { return home; }

    public void setHome(boolean home) { this.home = home; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public int getLinkType() { return linkType; }

    public void setLinkType(int linkType) { this.linkType = linkType; }
}
