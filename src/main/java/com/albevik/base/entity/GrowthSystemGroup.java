/*
 * Plain data model for one entry of a grouped rating result, holding a name, an id, a numeric
 * type, a result value and a list of grade numbers. It is filled from JSON by Gson through the
 * annotated keys, and it can also be sent between Android components as a Parcelable or written
 * with Java serialization. As a PopupData it hands its name and id to whatever list displays it.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class GrowthSystemGroup implements Parcelable, Serializable, PopupData {


    @Retention(RetentionPolicy.SOURCE)
    public @interface RuleType {

    }

    public static final int RULE_COUNT = 1;
    public static final int RULE_SCALE = 2;

    @SerializedName("Name")
    private String name;
    @SerializedName("Id")
    private String id;

    /**
     * Gson maps the JSON key "PBLX" onto this int.
     */
    @SerializedName("PBLX")
    private int type;
    //评定结果数值
    @SerializedName("ZBSZ")
    private double numbers;
    private List<Integer> GradeNumbers;

    public List<Integer> getGradeNumbers() {
        return GradeNumbers;
    }

    public void setGradeNumbers(List<Integer> gradeNumbers) {
        GradeNumbers = gradeNumbers;
    }

    /**
     * Parses one JSON object with a fresh Gson instance; malformed JSON makes Gson throw rather
     * than return a partial object.
     */
    public static GrowthSystemGroup objectFromData(String str) {

        return new Gson().fromJson(str, GrowthSystemGroup.class);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getNumbers() {
        return numbers;
    }

    public void setNumbers(double numbers) {
        this.numbers = numbers;
    }

    /**
     * Popup lists show the group's name as the item label and use its id as the item key.
     */
    @Override
    public String getItemText() {
        return getName();
    }

    @Override
    public String getItemId() {
        return getId();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in the order id, name, type, numbers, list, and readFromParcel and the
     * Parcel constructor must read them back in exactly this order. A null list is written as a
     * length of -1, so it comes back as an empty list rather than null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeDouble(this.numbers);
        dest.writeList(this.GradeNumbers);
    }

    public GrowthSystemGroup() {
    }

    /**
     * Parcel.readList appends into the list it is given, so a new ArrayList is created first to
     * avoid mixing in values the object already held.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.name = source.readString();
        this.type = source.readInt();
        this.numbers = source.readDouble();
        this.GradeNumbers = new ArrayList<Integer>();
        source.readList(this.GradeNumbers, Integer.class.getClassLoader());
    }

    /**
     * Repeats readFromParcel step for step; any change to the field order has to be made here,
     * there and in writeToParcel together.
     */
    public GrowthSystemGroup(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
        this.numbers = in.readDouble();
        this.GradeNumbers = new ArrayList<Integer>();
        in.readList(this.GradeNumbers, Integer.class.getClassLoader());
    }

    public static final Creator<GrowthSystemGroup> CREATOR = new Creator<GrowthSystemGroup>() {
        @Override
        public GrowthSystemGroup createFromParcel(Parcel source) {
            return new GrowthSystemGroup(source);
        }

        @Override
        public GrowthSystemGroup[] newArray(int size) {
            return new GrowthSystemGroup[size];
        }
    };

    /**
     * Fixed id for Java serialization; changing it makes previously serialized instances fail to
     * load.
     */
    private static final long serialVersionUID = -8519859497541492991L;
}
