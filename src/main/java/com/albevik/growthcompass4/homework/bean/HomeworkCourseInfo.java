/*
 * A course entry with an id and a name that can travel in a Parcel and be shown as a PopupData
 * item, where getItemId gives courseId and getItemText gives courseName. Equality and hashing
 * compare both fields null-safely, so two entries with the same id and name are interchangeable in
 * collections.
 */
package com.albevik.growthcompass4.homework.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.albevik.base.entity.PopupData;

public class HomeworkCourseInfo implements Parcelable, PopupData {

    public String courseId;
    public String courseName;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes courseId and then courseName, and the Parcel constructor reads them back in that
        // order; swapping either side would mix up the two values.
        dest.writeString(this.courseId);
        dest.writeString(this.courseName);
    }

    /**
     * The public no-argument constructor leaves both fields null until they are set.
     */
    public HomeworkCourseInfo() {
    }

    public HomeworkCourseInfo(Parcel in) {
        this.courseId = in.readString();
        this.courseName = in.readString();
    }

    /**
     * Android finds this field by name to recreate entries from a Parcel, so the name and static
     * modifier must stay.
     */
    public static final Parcelable.Creator<HomeworkCourseInfo> CREATOR = new Parcelable.Creator<HomeworkCourseInfo>() {
        @Override
        public HomeworkCourseInfo createFromParcel(Parcel source) {
            return new HomeworkCourseInfo(source);
        }

        @Override
        public HomeworkCourseInfo[] newArray(int size) {
            return new HomeworkCourseInfo[size];
        }
    };

    @Override
    public String getItemId() {
        return courseId;
    }

    @Override
    public String getItemText() {
        return courseName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HomeworkCourseInfo that = (HomeworkCourseInfo) obj;

        // A null courseId equals only another null courseId; the name is checked only after the
        // ids match.
        if (courseId != null ? !courseId.equals(that.courseId) : that.courseId != null)
            return false;
        return courseName != null ? courseName.equals(that.courseName) : that.courseName == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals; an entry with both fields null hashes to 0.
        int result = courseId != null ? courseId.hashCode() : 0;
        result = 31 * result + (courseName != null ? courseName.hashCode() : 0);
        return result;
    }
}
