/*
 * Holds one receiver of a notice, filled from JSON by Gson and passed between Android components
 * as a Parcelable. objectFromData parses a JSON string and builds a new Gson on each call. The
 * keys JSDXLX, DXId and DXMC land in receiveType, receiveId and receiveName, and Id and TZId are
 * matched by their own names. writeToParcel and the Parcel constructor must handle the five fields
 * in the same order, because a Parcel stores values by position, not by key.
 */
package com.albevik.growthcompass4.notice.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class NoticeReceiveBean implements Parcelable {

    private int Id;
    private String TZId;
    @SerializedName("JSDXLX")
    private int receiveType;    //接收人类型
    @SerializedName("DXId")
    private String receiveId;
    @SerializedName("DXMC")
    private String receiveName; //接收人名

    public static NoticeReceiveBean objectFromData(String str) {
        return new Gson().fromJson(str, NoticeReceiveBean.class);
    }

    public int getId() {
        return Id;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public int getReceiveType() {
        return receiveType;
    }

    public String getTZId() {
        return TZId;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setReceiveType(int receiveType) {
        this.receiveType = receiveType;
    }

    public void setTZId(String TZId) {
        this.TZId = TZId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is Id, TZId, receiveType, receiveId, receiveName. Inserting, dropping or
        // reordering a write here without the same change in the Parcel constructor shifts every
        // later value into the wrong field.
        dest.writeInt(this.Id);
        dest.writeString(this.TZId);
        dest.writeInt(this.receiveType);
        dest.writeString(this.receiveId);
        dest.writeString(this.receiveName);
    }

    /**
     * Gson can build the object through this no-argument constructor before filling fields. Keys
     * missing from the JSON leave ints at 0 and strings null.
     */
    public NoticeReceiveBean() {
    }

    public NoticeReceiveBean(Parcel in) {
        this.Id = in.readInt();
        this.TZId = in.readString();
        this.receiveType = in.readInt();
        this.receiveId = in.readString();
        this.receiveName = in.readString();
    }

    /**
     * Android finds this static CREATOR field to rebuild the object from a Parcel. newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<NoticeReceiveBean> CREATOR = new Creator<NoticeReceiveBean>() {
        @Override
        public NoticeReceiveBean createFromParcel(Parcel source) {
            return new NoticeReceiveBean(source);
        }

        @Override
        public NoticeReceiveBean[] newArray(int size) {
            return new NoticeReceiveBean[size];
        }
    };
}
