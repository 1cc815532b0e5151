/*
 * Holds one template item: an id and a name from the JSON keys Id and Name, an integer type, a
 * code, a url and an integer link type. It is passed as a Parcelable or by serialization and
 * stored as a list by OtherTemplateCoverter.
 */
package com.albevik.base.entity.quarerix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 其他活动模板项：type 1 为活动，其余为链接
 */
public class OtherTemplateBean implements Parcelable, Serializable {

    private static final long serialVersionUID = 4353607220129910892L;

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    /**
     * type and linkType are plain ints with no range check; JSON keys that are missing leave them
     * at 0.
     */
    private int type;
    private String code;
    private String url;
    private int linkType;

    public OtherTemplateBean() {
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order id, name, type, code, url, linkType. The Parcel constructor must read
     * them in exactly this order, because a Parcel carries no field names and a shifted read would
     * take a string slot as an int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.code);
        dest.writeString(this.url);
        dest.writeInt(this.linkType);
    }

    protected OtherTemplateBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
        this.code = in.readString();
        this.url = in.readString();
        this.linkType = in.readInt();
    }

    public static final Creator<OtherTemplateBean> CREATOR = new Creator<OtherTemplateBean>() {
        @Override
        public OtherTemplateBean createFromParcel(Parcel source) {
            return new OtherTemplateBean(source);
        }

        @Override
        public OtherTemplateBean[] newArray(int size) {
            return new OtherTemplateBean[size];
        }
    };
}
