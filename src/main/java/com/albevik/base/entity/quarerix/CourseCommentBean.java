/*
 * Holds an id, a level and a remark as three strings. No key is mapped by annotation, so the JSON
 * keys are id, level and remark. It can be passed as a Parcelable or by serialization.
 */
package com.albevik.base.entity.quarerix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 按等级给出的课程评语
 */
public class CourseCommentBean implements Parcelable, Serializable {

    private static final long serialVersionUID = 3987503087261792700L;

    // id of the index the remark belongs to
    private String id;
    /**
     * level is kept as a string, so no range or set of values is enforced here.
     */
    private String level;
    private String remark;

    public CourseCommentBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three strings in field order, and the Parcel constructor reads them in that
     * order. Reordering either side swaps values without raising any error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.level);
        dest.writeString(this.remark);
    }

    protected CourseCommentBean(Parcel in) {
        this.id = in.readString();
        this.level = in.readString();
        this.remark = in.readString();
    }

    public static final Creator<CourseCommentBean> CREATOR = new Creator<CourseCommentBean>() {
        @Override
        public CourseCommentBean createFromParcel(Parcel source) {
            return new CourseCommentBean(source);
        }

        @Override
        public CourseCommentBean[] newArray(int size) {
            return new CourseCommentBean[size];
        }
    };
}
