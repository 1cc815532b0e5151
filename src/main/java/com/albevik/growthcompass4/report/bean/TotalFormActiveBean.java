/*
 * Describes one activity that can be parsed from JSON, shown as a PopupData item, passed through
 * an Android Parcel and stored by Java serialization. Gson fills most fields through
 * @SerializedName keys, while activeName has no annotation and is matched by its own name.
 * writeToParcel, the Parcel constructor and readFromParcel all handle the same eleven fields in
 * one order, and all three must change together when a field is added or moved.
 */
package com.albevik.growthcompass4.report.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.PopupData;

import java.io.Serializable;

public class TotalFormActiveBean implements PopupData, Parcelable, Serializable {


    /**
     * Fixed, so that stored serialized forms keep matching this class across compatible edits.
     * Changing it makes those older stored forms fail to deserialize.
     */
    private static final long serialVersionUID = 390554766114837146L;

    @SerializedName("Id")
    private int id;
    @SerializedName("HDId")
    private String hDId;
    private String activeName;
    @SerializedName("SSXX")
    private String ssxx;
    @SerializedName("SZLX")
    private int szlx;
    @SerializedName("HDLX")
    private int hdlx;
    @SerializedName("CJR")
    private String cjr;
    @SerializedName("CJSJ")
    private String cjsj;
    @SerializedName("XZCYFS")
    private int groupType;
    @SerializedName("JZKBLX")
    private int courseType;
    /**
     * Kept as the raw int from XZCYFS-style numeric keys; hasChild() reads it as true only when it
     * equals 1.
     */
    @SerializedName("SFYXZJHD")
    private int hasChild;

    public static TotalFormActiveBean objectFromData(String str) {

        return new Gson().fromJson(str, TotalFormActiveBean.class);
    }

    public String getActiveName() {
        return activeName;
    }

    public String getCjr() {
        return cjr;
    }

    public String getCjsj() {
        return cjsj;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getGroupType() {
        return groupType;
    }

    public String getHDId() {
        return hDId;
    }

    public int getHasChild() {
        return hasChild;
    }

    public int getHdlx() {
        return hdlx;
    }

    public int getId() {
        return id;
    }

    /**
     * The popup item key is the HDId string, not the int id. It is null when the JSON had no HDId.
     */
    @Override
    public String getItemId() {
        return hDId;
    }

    /**
     * The display text comes from activeName, which Gson fills only from a key spelled activeName.
     */
    @Override
    public String getItemText() {
        return activeName;
    }

    public String getSsxx() {
        return ssxx;
    }

    public int getSzlx() {
        return szlx;
    }

    /**
     * A value of 1 gives true. A value of 0, 2 or -1, or an absent key that leaves the default 0,
     * gives false.
     */
    public boolean hasChild() {
        return hasChild == 1;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public void setCjr(String cjr) {
        this.cjr = cjr;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setHDId(String hDId) {
        this.hDId = hDId;
    }

    public void setHasChild(int hasChild) {
        this.hasChild = hasChild;
    }

    public void setHdlx(int hdlx) {
        this.hdlx = hdlx;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSsxx(String ssxx) {
        this.ssxx = ssxx;
    }

    public void setSzlx(int szlx) {
        this.szlx = szlx;
    }


    /**
     * Repeats the Parcel constructor's reads on an existing instance, in the order writeToParcel
     * writes. Any change in one of these three places must be made in the other two.
     */
    public void readFromParcel(Parcel source) {
        id = source.readInt();
        hDId = source.readString();
        activeName = source.readString();
        ssxx = source.readString();
        szlx = source.readInt();
        hdlx = source.readInt();
        cjr = source.readString();
        cjsj = source.readString();
        groupType = source.readInt();
        courseType = source.readInt();
        hasChild = source.readInt();
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.hDId);
        dest.writeString(this.activeName);
        dest.writeString(this.ssxx);
        dest.writeInt(this.szlx);
        dest.writeInt(this.hdlx);
        dest.writeString(this.cjr);
        dest.writeString(this.cjsj);
        dest.writeInt(this.groupType);
        dest.writeInt(this.courseType);
        dest.writeInt(this.hasChild);
    }

    /**
     * Gives a no-argument constructor alongside the Parcel one. Gson uses it when present, so
     * fields start at 0 or null before parsing.
     */
    public TotalFormActiveBean() {
    }

    public TotalFormActiveBean(Parcel in) {
        this.id = in.readInt();
        this.hDId = in.readString();
        this.activeName = in.readString();
        this.ssxx = in.readString();
        this.szlx = in.readInt();
        this.hdlx = in.readInt();
        this.cjr = in.readString();
        this.cjsj = in.readString();
        this.groupType = in.readInt();
        this.courseType = in.readInt();
        this.hasChild = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild beans from a
     * parcel, so it must keep that name.
     */
    public static final Creator<TotalFormActiveBean> CREATOR = new Creator<TotalFormActiveBean>() {
        @Override
        public TotalFormActiveBean createFromParcel(Parcel source) {
            return new TotalFormActiveBean(source);
        }

        @Override
        public TotalFormActiveBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects.
            return new TotalFormActiveBean[size];
        }
    };
}
