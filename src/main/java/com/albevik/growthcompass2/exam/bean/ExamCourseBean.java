/*
 * Holds one course as an id and a name and carries it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor, reached through CREATOR, move the two strings in the
 * same order: courseId, then courseName.
 */
package com.albevik.growthcompass2.exam.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamCourseBean implements Parcelable {
    public String courseId;
    public String courseName;


    /**
     * Only the name is set here, so courseId stays null until setCourseId is called.
     */
    public ExamCourseBean(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courseId);
        dest.writeString(this.courseName);
    }

    public ExamCourseBean() {
    }

    /**
     * Reads in the order writeToParcel wrote; swapping the two reads would swap the id and the
     * name on the receiving side.
     */
    public ExamCourseBean(Parcel in) {
        this.courseId = in.readString();
        this.courseName = in.readString();
    }

    public static final Parcelable.Creator<ExamCourseBean> CREATOR = new Parcelable.Creator<ExamCourseBean>() {
        @Override
        public ExamCourseBean createFromParcel(Parcel source) {
            return new ExamCourseBean(source);
        }

        @Override
        public ExamCourseBean[] newArray(int size) {
            return new ExamCourseBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
