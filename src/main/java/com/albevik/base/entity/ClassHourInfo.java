/*
 * Holds the lesson count for single weeks, the count for double weeks and a grade number. It can
 * be passed between Android components as a Parcelable and also stored with Java serialization.
 * writeToParcel writes the three ints in the order singularLesson, evenLesson, gradeNum. The
 * Parcel constructor and readFromParcel read them back in that same order, so the write and read
 * sides must change together.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ClassHourInfo implements Parcelable, Serializable {

    private static final long serialVersionUID = 2385633665575181510L;
    /**
     * 单周课时
     */
    public int singularLesson;
    /**
     * 双周课时
     */
    public int evenLesson;
    // 几年级
    public int gradeNum;

    /**
     * The read order must match writeToParcel; swapping two reads would silently exchange their
     * values.
     */
    public ClassHourInfo(Parcel in) {
        singularLesson = in.readInt();
        evenLesson = in.readInt();
        gradeNum = in.readInt();
    }

    public ClassHourInfo() {
    }

    public static final Creator<ClassHourInfo> CREATOR = new Creator<ClassHourInfo>() {
        @Override
        public ClassHourInfo createFromParcel(Parcel in) {
            return new ClassHourInfo(in);
        }

        @Override
        public ClassHourInfo[] newArray(int size) {
            return new ClassHourInfo[size];
        }
    };

    public int getEvenLesson() {
        return evenLesson;
    }

    public int getGradeNum() {
        return gradeNum;
    }

    public int getSingularLesson() {
        return singularLesson;
    }

    /**
     * Overwrites the fields of an existing instance with the next three ints from the parcel, in
     * the writeToParcel order.
     */
    public void readFromParcel(Parcel dest) {
        singularLesson = dest.readInt();
        evenLesson = dest.readInt();
        gradeNum = dest.readInt();
    }

    public void setEvenLesson(int evenLesson) {
        this.evenLesson = evenLesson;
    }

    public void setGradeNum(int gradeNum) {
        this.gradeNum = gradeNum;
    }

    public void setSingularLesson(int singularLesson) {
        this.singularLesson = singularLesson;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(singularLesson);
        out.writeInt(evenLesson);
        out.writeInt(gradeNum);
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
