/*
 * Student and term details for a report, passed between Android components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order, so the two must change together. The public
 * constructor fills seven fields, and termName and termYear stay null until their setters run.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportUserInfo implements Parcelable {
    /**
     * The Parcelable mechanism looks up this static CREATOR by name to rebuild instances from a
     * Parcel. newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<ReportUserInfo> CREATOR = new Parcelable.Creator<ReportUserInfo>() {

        public ReportUserInfo createFromParcel(Parcel source) {
            return new ReportUserInfo(source);
        }

        public ReportUserInfo[] newArray(int size) {
            return new ReportUserInfo[size];
        }
    };
    private String classId;
    private String clazzName;
    private int gender;
    private String studentId;
    private String studentName;
    private String studentPhoto;
    private String termId;
    private String termName;
    private String termYear;

    /**
     * termName and termYear are not among the parameters, so they remain null until setTermName
     * and setTermYear are called.
     */
    public ReportUserInfo(String studentId, String studentName, String studentPhoto, String classId, String clazzName, String termId, int gender) {
        this.studentId = studentId;
        this.studentName = studentName;
        this.studentPhoto = studentPhoto;
        this.classId = classId;
        this.clazzName = clazzName;
        this.termId = termId;
        this.gender = gender;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String getClassId() {
        return this.classId;
    }

    public String getClazzName() {
        return this.clazzName;
    }

    public int getGender() {
        return this.gender;
    }

    public String getStudentId() {
        return this.studentId;
    }

    public String getStudentName() {
        return this.studentName;
    }

    public String getStudentPhoto() {
        return this.studentPhoto;
    }

    public String getTermId() {
        return this.termId;
    }

    public String getTermName() {
        return this.termName;
    }

    public String getTermYear() {
        return this.termYear;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setStudentPhoto(String studentPhoto) {
        this.studentPhoto = studentPhoto;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public void setTermYear(String termYear) {
        this.termYear = termYear;
    }

    /**
     * Writes the eight strings first and the int gender last. Null strings are allowed and come
     * back as null from readString.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.studentId);
        dest.writeString(this.studentName);
        dest.writeString(this.studentPhoto);
        dest.writeString(this.classId);
        dest.writeString(this.clazzName);
        dest.writeString(this.termId);
        dest.writeString(this.termName);
        dest.writeString(this.termYear);
        dest.writeInt(this.gender);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. If a field is added or moved on one side
     * only, every later value is read from the wrong slot; gender, for example, would take bytes
     * meant for a string.
     */
    public ReportUserInfo(Parcel source) {
        this.studentId = source.readString();
        this.studentName = source.readString();
        this.studentPhoto = source.readString();
        this.classId = source.readString();
        this.clazzName = source.readString();
        this.termId = source.readString();
        this.termName = source.readString();
        this.termYear = source.readString();
        this.gender = source.readInt();
    }
}
