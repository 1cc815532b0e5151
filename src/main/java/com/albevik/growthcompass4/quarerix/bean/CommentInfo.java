/*
 * Holds one comment: who made it, when, its text and an integer type. Gson parses it from JSON
 * through the keys in the @SerializedName annotations, and Android moves it between components as
 * a Parcelable. The TYPE_ constants give the values 1 to 3 for the type field. The Type annotation
 * exists only in source, and the parsed value is stored as given.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 评语信息
 */
public class CommentInfo implements Parcelable {

    public static final int TYPE_TEACHER = 1;
    public static final int TYPE_STUDENT = 2;
    public static final int TYPE_MINE = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    @SerializedName("PJR")
    private String createUserId;
    @SerializedName("PJRQ")
    private String commentTime;
    @SerializedName("PJNR")
    private String content;
    /**
     * Stays 0 when the PJRLX key is absent, and 0 matches none of the TYPE_ constants.
     */
    @SerializedName("PJRLX")
    private int type;

    /**
     * Builds a new Gson on each call, and null or empty input returns null.
     */
    public static CommentInfo objectFromData(String str) {

        return new Gson().fromJson(str, CommentInfo.class);
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createUserId);
        dest.writeString(this.commentTime);
        dest.writeString(this.content);
        dest.writeInt(this.type);
    }

    public CommentInfo() {
    }

    public CommentInfo(Parcel in) {
        this.createUserId = in.readString();
        this.commentTime = in.readString();
        this.content = in.readString();
        this.type = in.readInt();
    }

    /**
     * Lets Android recreate single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<CommentInfo> CREATOR = new Parcelable.Creator<CommentInfo>() {
        @Override
        public CommentInfo createFromParcel(Parcel source) {
            return new CommentInfo(source);
        }

        @Override
        public CommentInfo[] newArray(int size) {
            return new CommentInfo[size];
        }
    };
}
