/*
 * Holds a student's footprint entry with two counts, read from JSON by Gson under the keys ZP and
 * HP and passed between components as a Parcelable. Parcel order is codeId, name, zp, hp,
 * studentId, and writeToParcel, the parcel constructor and readFromParcel all keep it.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class TodoFootprintInfo implements Parcelable {
    /**
     * String tags exposed for callers; no field of this class stores either value.
     */
    public static final String SELF = "self";
    public static final String MUTUAL = "mutual";

    private String codeId;
    private String studentId;
    private String name;
    @SerializedName("ZP")
    private int zp;
    @SerializedName("HP")
    private int hp;

    public TodoFootprintInfo() {
    }

    /**
     * studentId is read last, unlike its declared position, because writeToParcel writes it last.
     */
    public TodoFootprintInfo(Parcel in) {
        codeId = in.readString();
        name = in.readString();
        zp = in.readInt();
        hp = in.readInt();
        studentId = in.readString();
    }

    /**
     * Argument order matches the parcel order, not the order the fields are declared in.
     */
    public TodoFootprintInfo(String codeId, String name, int zp, int hp, String studentId) {
        this.codeId = codeId;
        this.name = name;
        this.zp = zp;
        this.hp = hp;

        this.studentId = studentId;
    }

    public static final Creator<TodoFootprintInfo> CREATOR = new Creator<TodoFootprintInfo>() {
        @Override
        public TodoFootprintInfo createFromParcel(Parcel in) {
            return new TodoFootprintInfo(in);
        }

        @Override
        public TodoFootprintInfo[] newArray(int size) {
            return new TodoFootprintInfo[size];
        }
    };

    /**
     * codeId, studentId and name take their field names as JSON keys; missing keys leave null or
     * 0.
     */
    public static TodoFootprintInfo objectFromData(String str) {

        return new Gson().fromJson(str, TodoFootprintInfo.class);
    }

    public String getCodeId() {
        return codeId;
    }

    public int getHp() {
        return hp;
    }

    public String getName() {
        return name;
    }

    public String getStudentId() {
        return studentId;
    }

    public int getZp() {
        return zp;
    }

    /**
     * Refills an existing instance in the same order as the parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        codeId = in.readString();
        name = in.readString();
        zp = in.readInt();
        hp = in.readInt();
        studentId = in.readString();
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setHp(int hp) {
        this.hp = hp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setZp(int zp) {
        this.zp = zp;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(codeId);
        dest.writeString(name);
        dest.writeInt(zp);
        dest.writeInt(hp);
        dest.writeString(studentId);
    }
}
