/*
 * Pairs a course id with a course name and supports both Android parcelling and Java
 * serialization. The parcel holds just CourseId followed by CourseName. writeToParcel writes that
 * order, and both the Parcel constructor and readFromParcel read it back the same way.
 * QuestionInfoRequest embeds lists of this type, so changing the order changes its parcels too.
 */
package com.albevik.base.entity.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class QuestionCourseInfo implements Parcelable, Serializable {
    private String CourseId;
    private String CourseName;
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = -3062986629635288434L;

    public String getCourseId() {
        return CourseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void readFromParcel(Parcel in) {
        this.CourseId = in.readString();
        this.CourseName = in.readString();
    }

    public static final Creator<QuestionCourseInfo> CREATOR = new Creator<QuestionCourseInfo>() {
        @Override
        public QuestionCourseInfo createFromParcel(Parcel source) {
            return new QuestionCourseInfo(source);
        }

        @Override
        public QuestionCourseInfo[] newArray(int size) {
            return new QuestionCourseInfo[size];
        }
    };

    public QuestionCourseInfo() {
    }

    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
    }

    public void setCourseName(String CourseName) {
        this.CourseName = CourseName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CourseId);
        dest.writeString(this.CourseName);
    }

    public QuestionCourseInfo(Parcel in) {
        this.CourseId = in.readString();
        this.CourseName = in.readString();
    }

}
