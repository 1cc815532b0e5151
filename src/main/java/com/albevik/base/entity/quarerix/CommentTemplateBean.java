/*
 * Holds an id and a name for one comment template, read from the JSON keys Id and Name. It is
 * parceled in that order and stored as a list by CommnetTemplateBeanCoverter.
 */
package com.albevik.base.entity.quarerix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 成长点评模板项
 */
public class CommentTemplateBean implements Parcelable, Serializable {

    /**
     * Fixed so that Java-serialized copies stay readable across builds that keep this value.
     */
    private static final long serialVersionUID = 2194353360823989645L;

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;

    public CommentTemplateBean() {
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id and then name; the Parcel constructor below reads them in the same order, so a new
     * field must be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected CommentTemplateBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Creator<CommentTemplateBean> CREATOR = new Creator<CommentTemplateBean>() {
        @Override
        public CommentTemplateBean createFromParcel(Parcel source) {
            return new CommentTemplateBean(source);
        }

        @Override
        public CommentTemplateBean[] newArray(int size) {
            return new CommentTemplateBean[size];
        }
    };
}
