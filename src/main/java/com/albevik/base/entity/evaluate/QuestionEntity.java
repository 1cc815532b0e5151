/*
 * Holds one questionnaire: its id, name, the KSSJ and JSSJ strings, an SSWD id, the linked course
 * ids and its questions as QuestionInfo objects in TMLis. There are no SerializedName annotations,
 * so the capitalised field names themselves must match the keys in the JSON sample above.
 * Parcelling writes the five strings first, then CourseIds as a string list, then TMLis as a typed
 * list. Each question is written by QuestionInfo's own writeToParcel and read back through
 * QuestionInfo.CREATOR. Both the constructor and readFromParcel must read in that same order.
 */
package com.albevik.base.entity.evaluate;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * "Id": "ee8e0026-7c24-4411-8b85-52e2ffaf122d",
 * "Name": "20191231",
 * "KSSJ": "2019-12-31T00:00",
 * "JSSJ": "2019-12-31T00:00",
 * "SSWD": "1",
 * "CourseIds": [
 * "55bcc6d3-e5e2-4b8f-84f4-8f2e7fd920d7",
 * "2db76516-16ff-43ff-9e23-979967c00d05",
 * "dd6c284b-8d3c-4332-9d20-28dd05a2cd72"
 */

public class QuestionEntity implements Parcelable, Serializable {
    /**
     * Fixed, so that Java-serialized copies stay readable after the field list changes.
     */
    private static final long serialVersionUID = -1187737778505180927L;

    private String Id;
    private String Name;
    private String KSSJ;
    private String JSSJ;
    private String SSWD;   //所属维度id
    /**
     * Written with writeStringList and read with createStringArrayList, so a null list comes back
     * as null rather than empty.
     */
    private List<String> CourseIds;
    /**
     * Nested questions. A change to QuestionInfo's Parcel order affects this class too, because
     * the elements are written inline.
     */
    private List<QuestionInfo> TMLis;  //题目列表

    public QuestionEntity() {
    }

    public List<String> getCourseIds() {
        return CourseIds;
    }

    public String getId() {
        return Id;
    }

    public String getJSSJ() {
        return JSSJ;
    }

    public String getKSSJ() {
        return KSSJ;
    }

    public String getName() {
        return Name;
    }

    public String getSSWD() {
        return SSWD;
    }

    public List<QuestionInfo> getTMLis() {
        return TMLis;
    }

    public void setCourseIds(List<String> courseIds) {
        CourseIds = courseIds;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setJSSJ(String JSSJ) {
        this.JSSJ = JSSJ;
    }

    public void setKSSJ(String KSSJ) {
        this.KSSJ = KSSJ;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSSWD(String SSWD) {
        this.SSWD = SSWD;
    }

    public void setTMLis(List<QuestionInfo> TMLis) {
        this.TMLis = TMLis;
    }

    /**
     * Refills this instance from a Parcel. The reads must mirror writeToParcel field for field.
     */
    public void readFromParcel(Parcel in) {
        Id = in.readString();
        Name = in.readString();
        KSSJ = in.readString();
        JSSJ = in.readString();
        SSWD = in.readString();
        CourseIds = in.createStringArrayList();
        TMLis = in.createTypedArrayList(QuestionInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null TMLis or CourseIds is written as a length marker and read back as null by the create
     * methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.Name);
        dest.writeString(this.KSSJ);
        dest.writeString(this.JSSJ);
        dest.writeString(this.SSWD);
        dest.writeStringList(this.CourseIds);
        dest.writeTypedList(this.TMLis);
    }

    public QuestionEntity(Parcel in) {
        this.Id = in.readString();
        this.Name = in.readString();
        this.KSSJ = in.readString();
        this.JSSJ = in.readString();
        this.SSWD = in.readString();
        this.CourseIds = in.createStringArrayList();
        this.TMLis = in.createTypedArrayList(QuestionInfo.CREATOR);
    }

    public static final Creator<QuestionEntity> CREATOR = new Creator<QuestionEntity>() {
        @Override
        public QuestionEntity createFromParcel(Parcel source) {
            return new QuestionEntity(source);
        }

        @Override
        public QuestionEntity[] newArray(int size) {
            return new QuestionEntity[size];
        }
    };

    /**
     * Stores the lists as given, not copied, so later changes to the caller's lists show through
     * this object.
     */
    public QuestionEntity(String id, String name, String KSSJ, String JSSJ, String SSWD, List<String> courseIds, List<QuestionInfo> TMLis) {
        Id = id;
        Name = name;
        this.KSSJ = KSSJ;
        this.JSSJ = JSSJ;
        this.SSWD = SSWD;
        CourseIds = courseIds;
        this.TMLis = TMLis;
    }
}
