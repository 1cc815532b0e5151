/*
 * Pairs a course id and name with an int grade number, filled either from JSON through Gson or
 * from a Parcel. Gson reads courseId from the key "KCId" and gradeNumber from "KSNJ". courseName
 * has no annotation, so Gson reads it from a key equal to its own field name.
 */
package com.albevik.growthcompass2.exam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ExamCourseGradeBean implements Parcelable {

    @SerializedName("KCId")
    private String courseId;
    private String courseName;
    @SerializedName("KSNJ")
    private int gradeNumber;

    /**
     * Parses one JSON object with a new Gson instance. A null string gives null. A missing "KSNJ"
     * key leaves gradeNumber at 0, and missing string keys leave their fields null.
     */
    public static ExamCourseGradeBean objectFromData(String str) {

        return new Gson().fromJson(str, ExamCourseGradeBean.class);
    }

    public ExamCourseGradeBean() {
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getGradeNumber() {
        return gradeNumber;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setGradeNumber(int gradeNumber) {
        this.gradeNumber = gradeNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courseId);
        dest.writeString(this.courseName);
        dest.writeInt(this.gradeNumber);
    }

    /**
     * Field order here must match writeToParcel: two strings, then the int.
     */
    public ExamCourseGradeBean(Parcel in) {
        this.courseId = in.readString();
        this.courseName = in.readString();
        this.gradeNumber = in.readInt();
    }

    /**
     * ExamListBean uses this creator to rebuild its typed list of these beans from a Parcel.
     */
    public static final Parcelable.Creator<ExamCourseGradeBean> CREATOR = new Parcelable.Creator<ExamCourseGradeBean>() {
        @Override
        public ExamCourseGradeBean createFromParcel(Parcel source) {
            return new ExamCourseGradeBean(source);
        }

        @Override
        public ExamCourseGradeBean[] newArray(int size) {
            return new ExamCourseGradeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
