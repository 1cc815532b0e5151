/*
 * Describes one exam by name and id together with its list of course-grade entries. Gson fills
 * these from the keys "KSMC", "Id" and "KSNJXKList", and the object passes between components as a
 * Parcelable. The nested list is parcelled element by element through ExamCourseGradeBean's own
 * writeToParcel and CREATOR, so that class must stay Parcelable too.
 */
package com.albevik.growthcompass2.exam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamListBean implements Parcelable {

    @SerializedName("KSMC")
    public String examName;
    @SerializedName("Id")
    public String examId;
    @SerializedName("KSNJXKList")
    public List<ExamCourseGradeBean> courseGradeList;

    public List<ExamCourseGradeBean> getCourseGradeList() {
        return courseGradeList;
    }

    public String getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setCourseGradeList(List<ExamCourseGradeBean> courseGradeList) {
        this.courseGradeList = courseGradeList;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.examName);
        dest.writeString(this.examId);
        // writeTypedList writes -1 for a null list, and createTypedArrayList reads that back as
        // null, so a missing list stays null rather than becoming empty.
        dest.writeTypedList(this.courseGradeList);
    }

    public ExamListBean() {
    }

    /**
     * Reads name, id and list in the same order they were written.
     */
    public ExamListBean(Parcel in) {
        this.examName = in.readString();
        this.examId = in.readString();
        this.courseGradeList = in.createTypedArrayList(ExamCourseGradeBean.CREATOR);
    }

    public static final Parcelable.Creator<ExamListBean> CREATOR = new Parcelable.Creator<ExamListBean>() {
        @Override
        public ExamListBean createFromParcel(Parcel source) {
            return new ExamListBean(source);
        }

        @Override
        public ExamListBean[] newArray(int size) {
            return new ExamListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
