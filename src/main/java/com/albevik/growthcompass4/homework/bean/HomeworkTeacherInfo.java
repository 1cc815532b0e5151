/*
 * A homework record for the teacher side, parsed from JSON by Gson and passed between Android
 * components as a Parcelable. Besides its text fields it carries two nested lists: BJList of
 * HomeworkClassInfo entries and FjList of Attachment objects. The JSON key KCMC fills CourseName
 * through its annotation, and every other field uses its own name as the key. writeToParcel and
 * the Parcel constructor work as a pair that handles all fourteen fields in one fixed order, so
 * any field added or moved must be changed in both at once.
 */
package com.albevik.growthcompass4.homework.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.Attachment;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：教师作业
 */

public class HomeworkTeacherInfo implements Parcelable{
    public String SSXX;
    public String CJR;
    public String FJBS;
    public String CJSJ;
    public String KCId;
    public String Id;
    public String ZYNR;
    public String ZYTJJZRQ;

    /**
     * The JSON key is KCMC; the Java name CourseName only matters to code that reads the field.
     */
    @SerializedName("KCMC")
    public String CourseName;
    public int TJNR;
    public String XQId;
    public int SFSC;
    public List<Attachment> FjList;

    /**
     * Each element is a full HomeworkClassInfo, so class entries parsed here keep their ZYId, BJId
     * and BJMC.
     */
    public List<HomeworkClassInfo> BJList;

    public static HomeworkTeacherInfo objectFromData(String str) {

        return new Gson().fromJson(str, HomeworkTeacherInfo.class);
    }

    public List<HomeworkClassInfo> getBJList() {
        return BJList;
    }

    public void setBJList(List<HomeworkClassInfo> BJList) {
        this.BJList = BJList;
    }

    public String getCJR() {
        return CJR;
    }

    public void setCJR(String CJR) {
        this.CJR = CJR;
    }

    public String getCJSJ() {
        return CJSJ;
    }

    public void setCJSJ(String CJSJ) {
        this.CJSJ = CJSJ;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getFJBS() {
        return FJBS;
    }

    public void setFJBS(String FJBS) {
        this.FJBS = FJBS;
    }

    public List<Attachment> getFjList() {
        return FjList;
    }

    public void setFjList(List<Attachment> fjList) {
        FjList = fjList;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getKCId() {
        return KCId;
    }

    public void setKCId(String KCId) {
        this.KCId = KCId;
    }

    public String getSSXX() {
        return SSXX;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    public int getSFSC() {
        return SFSC;
    }

    public void setSFSC(int SFSC) {
        this.SFSC = SFSC;
    }

    public int getTJNR() {
        return TJNR;
    }

    public void setTJNR(int TJNR) {
        this.TJNR = TJNR;
    }

    public String getXQId() {
        return XQId;
    }

    public void setXQId(String XQId) {
        this.XQId = XQId;
    }

    public String getZYNR() {
        return ZYNR;
    }

    public void setZYNR(String ZYNR) {
        this.ZYNR = ZYNR;
    }

    public String getZYTJJZRQ() {
        return ZYTJJZRQ;
    }

    public void setZYTJJZRQ(String ZYTJJZRQ) {
        this.ZYTJJZRQ = ZYTJJZRQ;
    }

    public HomeworkTeacherInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write below has a matching read at the same position in the Parcel constructor; a
        // Parcel carries no field names, so order and type are the only link between the two.
        dest.writeString(this.Id);
        dest.writeString(this.CJR);
        dest.writeString(this.CJSJ);
        dest.writeString(this.ZYNR);
        dest.writeString(this.KCId);
        dest.writeString(this.CourseName);
        dest.writeString(this.ZYTJJZRQ);
        dest.writeString(this.XQId);
        dest.writeString(this.SSXX);
        dest.writeString(this.FJBS);
        // writeList stores each HomeworkClassInfo together with its class name, which works
        // because that class is Parcelable; the reader needs a class loader to resolve the name.
        dest.writeList(this.BJList);
        dest.writeInt(this.TJNR);
        dest.writeInt(this.SFSC);
        // writeTypedList writes only the items' contents and no class names, so the reader must
        // supply the type, which Attachment.CREATOR does on the way back.
        dest.writeTypedList(this.FjList);
    }

    public HomeworkTeacherInfo(Parcel in) {
        this.Id = in.readString();
        this.CJR = in.readString();
        this.CJSJ = in.readString();
        this.ZYNR = in.readString();
        this.KCId = in.readString();
        this.CourseName = in.readString();
        this.ZYTJJZRQ = in.readString();
        this.XQId = in.readString();
        this.SSXX = in.readString();
        this.FJBS = in.readString();
        // readList appends into an existing list, so a new one is created first;
        // HomeworkClassInfo's class loader lets the Parcel find that class while rebuilding the
        // items.
        this.BJList = new ArrayList<>();
        in.readList(this.BJList,HomeworkClassInfo.class.getClassLoader());
        this.TJNR = in.readInt();
        this.SFSC = in.readInt();
        // Matches the final writeTypedList, so it must stay the last read; the list is rebuilt
        // through Attachment's CREATOR.
        this.FjList = in.createTypedArrayList(Attachment.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by name when rebuilding a teacher record from a Parcel, for
     * example from an Intent extra.
     */
    public static final Parcelable.Creator<HomeworkTeacherInfo> CREATOR = new Parcelable.Creator<HomeworkTeacherInfo>() {
        @Override
        public HomeworkTeacherInfo createFromParcel(Parcel source) {
            return new HomeworkTeacherInfo(source);
        }

        @Override
        public HomeworkTeacherInfo[] newArray(int size) {
            return new HomeworkTeacherInfo[size];
        }
    };
}
