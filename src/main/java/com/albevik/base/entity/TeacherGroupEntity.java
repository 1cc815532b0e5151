/*
 * Describes a named group of teachers in a school and holds the members as a list of id strings.
 * It serves as a PopupData item by exposing Id and Name through getItemId and getItemText.
 * Instances come from JSON through objectFromData or from a Parcel, whose write and read follow
 * the same four-field order.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description:分组数据
 */
public class TeacherGroupEntity implements Parcelable, PopupData {


    /**
     * Id : ea74191a-1850-4c2e-ae84-35655ea85aae
     * Name : 语文老师
     * SchoolId : 3de0e2bb-8f1d-4610-b68c-3f1c1df7f8e3
     * Teachers : ["fcdd1659-77b3-40a9-9206-5687d88964c0","c368ccda-617d-4315-a4b9-47cb6baf8aa7"]
     */

    private String Id;
    private String Name;
    /**
     * Accepts either schoolId or SchoolId as the JSON key and writes schoolId. If both keys
     * appear, Gson keeps whichever comes later in the JSON.
     */
    @SerializedName(value = "schoolId", alternate = {"SchoolId"})
    public String schoolId;
    private List<String> Teachers;

    public TeacherGroupEntity(String id, String name, String schoolId, List<String> teachers) {
        Id = id;
        Name = name;
        this.schoolId = schoolId;
        Teachers = teachers;
    }

    /**
     * Null input gives null, and malformed JSON makes Gson throw.
     */
    public static TeacherGroupEntity objectFromData(String str) {

        return new Gson().fromJson(str, TeacherGroupEntity.class);
    }

    public String getId() {
        return Id;
    }

    @Override
    public String getItemId() {
        return Id;
    }

    @Override
    public String getItemText() {
        return Name;
    }

    public String getName() {
        return Name;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public List<String> getTeachers() {
        return Teachers;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setSchoolId(String SchoolId) {
        this.schoolId = SchoolId;
    }

    public void setTeachers(List<String> Teachers) {
        this.Teachers = Teachers;
    }

    public TeacherGroupEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.Name);
        dest.writeString(this.schoolId);
        // A null list is written with a negative length, and createStringArrayList turns that back
        // into null. A non-null list comes back as an ArrayList whatever list type was written.
        dest.writeStringList(this.Teachers);
    }

    public TeacherGroupEntity(Parcel in) {
        this.Id = in.readString();
        this.Name = in.readString();
        this.schoolId = in.readString();
        this.Teachers = in.createStringArrayList();
    }

    public static final Parcelable.Creator<TeacherGroupEntity> CREATOR = new Parcelable.Creator<TeacherGroupEntity>() {
        @Override
        public TeacherGroupEntity createFromParcel(Parcel source) {
            return new TeacherGroupEntity(source);
        }

        @Override
        public TeacherGroupEntity[] newArray(int size) {
            return new TeacherGroupEntity[size];
        }
    };
}
