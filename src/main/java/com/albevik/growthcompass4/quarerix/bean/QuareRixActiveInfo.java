/*
 * Describes one activity entry with a name, four integer codes (type, orderNum, outType,
 * associationType) and two strings (outLink, activeId). Gson reads it under short JSON keys, and
 * it is passed between Android components as a Parcelable. The ASSOCIATION_ constants list the
 * integer codes that associationType can be compared with.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QuareRixActiveInfo implements Parcelable {


    /**
     * The Java names differ from the JSON keys. If a key changes, update the SerializedName value,
     * not the field name.
     */
    @SerializedName("XSMC")
    private String name;
    @SerializedName("HDLX")
    private int type;
    @SerializedName("PXH")
    private int orderNum;
    @SerializedName("WLGLLX")
    private int outType;
    @SerializedName("DYHDLX")
    private int associationType;
    @SerializedName("WLDZ")
    private String outLink;
    @SerializedName("GLHDId")
    private String activeId;

    public static QuareRixActiveInfo objectFromData(String str) {

        // Parses a new instance on each call. A null string yields null, and a missing integer key
        // defaults to 0, which matches none of the association codes below.
        return new Gson().fromJson(str, QuareRixActiveInfo.class);
    }

    public String getActiveId() {
        return activeId;
    }

    public int getAssociationType() {
        return associationType;
    }

    public String getName() {
        return name;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getOutLink() {
        return outLink;
    }

    public int getOutType() {
        return outType;
    }

    public int getType() {
        return type;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public void setAssociationType(int associationType) {
        this.associationType = associationType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setOutLink(String outLink) {
        this.outLink = outLink;
    }

    public void setOutType(int outType) {
        this.outType = outType;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The declared codes are 1 to 8 and 32 to 34. Any other value, such as 0 from a missing key,
     * has no named constant.
     */
    public static final int ASSOCIATION_ACTIVE = 1;//动态
    public static final int ASSOCIATION_HOMEWORK = 2;//作业
    public static final int ASSOCIATION_ELECTIVE = 3;//选修
    public static final int ASSOCIATION_HONOR = 4;//荣誉
    public static final int ASSOCIATION_SPORT = 5;//晨跑
    public static final int ASSOCIATION_READ = 6;//阅读
    public static final int ASSOCIATION_PLAN = 7;//计划
    public static final int ASSOCIATION_PHYSIQUE = 8;//服务
    public static final int ASSOCIATION_COMMNET_TEACHER = 32;//老师点评
    public static final int ASSOCIATION_COMMNET_STUDENT = 33;//同学点评
    public static final int ASSOCIATION_COMMNET_SELF = 34;//本人点评

    /**
     * This is an empty marker annotation with SOURCE retention, so it is dropped after
     * compilation. It lists no allowed values and restricts no ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AssociationType {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written in declaration order, and the Parcel constructor reads them back in
        // the same order. Change both together.
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeInt(this.orderNum);
        dest.writeInt(this.outType);
        dest.writeInt(this.associationType);
        dest.writeString(this.outLink);
        dest.writeString(this.activeId);
    }

    public QuareRixActiveInfo() {
    }

    public QuareRixActiveInfo(Parcel in) {
        this.name = in.readString();
        this.type = in.readInt();
        this.orderNum = in.readInt();
        this.outType = in.readInt();
        this.associationType = in.readInt();
        this.outLink = in.readString();
        this.activeId = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel. newArray only allocates and
     * leaves every slot null.
     */
    public static final Creator<QuareRixActiveInfo> CREATOR = new Creator<QuareRixActiveInfo>() {
        @Override
        public QuareRixActiveInfo createFromParcel(Parcel source) {
            return new QuareRixActiveInfo(source);
        }

        @Override
        public QuareRixActiveInfo[] newArray(int size) {
            return new QuareRixActiveInfo[size];
        }
    };
}
