/*
 * Holds one teacher record parsed from JSON, with objectFromData as the Gson entry point. It
 * extends IndexEntity and gives the teacher name as the value the base class reads through
 * getOrderName. Whether the teacher counts as enabled is derived from two integer codes, SYZT and
 * SFSC in the JSON, rather than stored. Three public boolean flags, isDivider, isChar and
 * isSelect, sit beside the data.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.index.model.IndexEntity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 教师数据实体类
 */

public class TeacherEntity extends IndexEntity implements Parcelable {

    /**
     * Id : 86902cda-bb75-4777-8947-1aed71017466
     * Sex : 1
     * Name : 老师7
     * Picture :
     * Post : null
     * SchoolId : 3de0e2bb-8f1d-4610-b68c-3f1c1df7f8e3
     */

    private String Id;
    private int Sex;
    private String Name;
    private String Picture;
    private String PhoneNumber;
    private String Post;
    private String SchoolId;
    /**
     * The JSON key SYZT fills isEnable. The value 2 makes both enable() and isEnable() return
     * false.
     */
    @SerializedName("SYZT")
    private int isEnable;
    /**
     * The JSON key SFSC fills isDelete. The value 1 makes both enable() and isEnable() return
     * false.
     */
    @SerializedName("SFSC")
    private int isDelete;

    /**
     * True unless isDelete is 1 or isEnable is 2. With isDelete 0 and isEnable 1 it gives true,
     * with 1 and 1 false, and with 0 and 2 false. A record whose JSON lacks both keys keeps 0 and
     * 0 and counts as enabled.
     */
    public boolean enable() {
        return isDelete != 1 && isEnable != 2;
    }
    /**
     * A null string gives null, and malformed text makes Gson throw JsonSyntaxException.
     */
    public static TeacherEntity objectFromData(String str) {

        return new Gson().fromJson(str, TeacherEntity.class);
    }

    public String getId() {
        return Id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public String getName() {
        return Name;
    }

    /**
     * Supplies Name, which may be null, for the IndexEntity getOrderName contract.
     */
    @Override
    public String getOrderName(){
        return Name;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getPicture() {
        return Picture;
    }

    public String getPost() {
        return Post;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public int getSex() {
        return Sex;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public void setName(String Name) {
        this.Name = Name;
    }


    public void setPhoneNumber(String PhoneNumber) {
        this.PhoneNumber = PhoneNumber;
    }

    public void setPicture(String Picture) {
        this.Picture = Picture;
    }

    public void setPost(String Post) {
        this.Post = Post;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    @Expose(serialize = false, deserialize = false)
    public boolean isDivider;
    @Expose(serialize = false, deserialize = false)
    public boolean isChar;
    @Expose(serialize = false, deserialize = false)
    public boolean isSelect;

    public TeacherEntity() {
    }

    public boolean isDivider() {
        return isDivider;
    }

    public void setDivider(boolean divider) {
        isDivider = divider;
    }

    public boolean isChar() {
        return isChar;
    }

    public void setChar(boolean aChar) {
        isChar = aChar;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Same test as enable(). getIsEnable returns the raw SYZT code, while this returns the derived
     * boolean.
     */
    public boolean isEnable() {
        return isDelete != 1 && isEnable != 2;
    }

    /**
     * Sets every data field and leaves the three boolean flags false.
     */
    public TeacherEntity(String id, int sex, String name, String picture, String phoneNumber, String post, String schoolId, int isEnable, int isDelete) {
        Id = id;
        Sex = sex;
        Name = name;
        Picture = picture;
        PhoneNumber = phoneNumber;
        Post = post;
        SchoolId = schoolId;
        this.isEnable = isEnable;
        this.isDelete = isDelete;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes identity fields, isSelect, isEnable and isDelete. isDivider and isChar are not
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeInt(this.Sex);
        dest.writeString(this.Name);
        dest.writeString(this.Picture);
        dest.writeString(this.PhoneNumber);
        dest.writeString(this.Post);
        dest.writeString(this.SchoolId);
        // isSelect is stored as one byte, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isEnable);
        dest.writeInt(this.isDelete);
    }

    /**
     * Reads in the exact order writeToParcel writes, so isDivider and isChar come back false.
     */
    public TeacherEntity(Parcel in) {
        this.Id = in.readString();
        this.Sex = in.readInt();
        this.Name = in.readString();
        this.Picture = in.readString();
        this.PhoneNumber = in.readString();
        this.Post = in.readString();
        this.SchoolId = in.readString();
        this.isSelect = in.readByte() != 0;
        this.isEnable = in.readInt();
        this.isDelete = in.readInt();
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates.
     */
    public static final Parcelable.Creator<TeacherEntity> CREATOR = new Parcelable.Creator<TeacherEntity>() {
        @Override
        public TeacherEntity createFromParcel(Parcel source) {
            return new TeacherEntity(source);
        }

        @Override
        public TeacherEntity[] newArray(int size) {
            return new TeacherEntity[size];
        }
    };
}
