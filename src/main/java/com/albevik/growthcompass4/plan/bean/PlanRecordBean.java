/*
 * Describes one record that is built from JSON with Gson through objectFromData or rebuilt from a
 * Parcel, and carries an attachment list beside its flat string, int and double fields.
 * writeToParcel fixes the Parcel format, and both the Parcel constructor and readFromParcel read
 * it back in exactly that sequence, so all three must change together. readFromParcel refills an
 * existing instance, while the constructor, used by CREATOR, makes a new one.
 */
package com.albevik.growthcompass4.plan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.albevik.base.entity.Attachment;

import java.util.List;

public class PlanRecordBean implements Parcelable {

    /**
     * JSON keys must match the field names exactly, including case, so "FjList" fills FjList and
     * "studentName" fills studentName. A number missing from the JSON stays at 0 or 0.0.
     */
    public static PlanRecordBean objectFromData(String str) {

        return new Gson().fromJson(str, PlanRecordBean.class);
    }

    private String Id;
    private int WCZT;
    private String XSId;
    private String XSXM;
    private String YWCRQ;
    private String WCRQ;
    private String WCNR;
    private String MS;
    private String ZP;
    private String FJBS;
    /**
     * This is the only field that holds nested objects. It is parceled as a typed list, which is
     * why both readers pass Attachment.CREATOR to rebuild its elements.
     */
    private List<Attachment> FjList;
    private int TotalCount;
    private int JSHD;
    private String HDSJ;
    private String JSId;
    private double DF;
    private String studentName;
    private String teacherName;

    public String getId() {
        return Id;
    }

    public int getWCZT() {
        return WCZT;
    }

    public String getXSId() {
        return XSId;
    }

    public String getXSXM() {
        return XSXM;
    }

    public String getYWCRQ() {
        return YWCRQ;
    }

    public String getWCRQ() {
        return WCRQ;
    }

    public String getWCNR() {
        return WCNR;
    }

    public String getMS() {
        return MS;
    }

    public String getZP() {
        return ZP;
    }

    public String getFJBS() {
        return FJBS;
    }

    public List<Attachment> getFjList() {
        return FjList;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setWCZT(int WCZT) {
        this.WCZT = WCZT;
    }

    public void setXSId(String XSId) {
        this.XSId = XSId;
    }

    public void setXSXM(String XSXM) {
        this.XSXM = XSXM;
    }

    public void setYWCRQ(String YWCRQ) {
        this.YWCRQ = YWCRQ;
    }

    public void setWCRQ(String WCRQ) {
        this.WCRQ = WCRQ;
    }

    public void setWCNR(String WCNR) {
        this.WCNR = WCNR;
    }

    public void setMS(String MS) {
        this.MS = MS;
    }

    public void setZP(String ZP) {
        this.ZP = ZP;
    }

    public void setFJBS(String FJBS) {
        this.FJBS = FJBS;
    }

    public void setFjList(List<Attachment> FjList) {
        this.FjList = FjList;
    }
    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int count) {
        TotalCount = count;
    }

    public int getJSHD() {
        return JSHD;
    }

    public void setJSHD(int JSHD) {
        this.JSHD = JSHD;
    }

    public String getHDSJ() {
        return HDSJ;
    }

    public void setHDSJ(String HDSJ) {
        this.HDSJ = HDSJ;
    }

    public String getJSId() {
        return JSId;
    }

    public void setJSId(String JSId) {
        this.JSId = JSId;
    }

    public double getDF() {
        return DF;
    }

    public void setDF(double DF) {
        this.DF = DF;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    /**
     * Reads the same sequence that writeToParcel writes. Reading any field out of place shifts
     * every later value. For example, swapping the studentName and YWCRQ reads would put the YWCRQ
     * string into studentName.
     */
    public void readFromParcel(Parcel in) {

        this.Id = in.readString();
        this.WCZT = in.readInt();
        this.XSId = in.readString();
        this.studentName = in.readString();
        this.YWCRQ = in.readString();
        this.WCRQ = in.readString();
        this.WCNR = in.readString();
        this.MS = in.readString();
        this.XSXM = in.readString();
        this.ZP = in.readString();
        this.FJBS = in.readString();
        this.TotalCount = in.readInt();
        // createTypedArrayList returns null when a null list was written, so FjList may be null
        // after unparceling.
        this.FjList = in.createTypedArrayList(Attachment.CREATOR);
        this.JSHD= in.readInt();
        this.HDSJ= in.readString();
        this.JSId= in.readString();
        this.teacherName= in.readString();
        this.DF= in.readDouble();

    }

    public PlanRecordBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the order in which the fields are declared: studentName
        // comes right after XSId, and XSXM comes after MS. Any new field should be appended at the
        // end here and in both readers.
        dest.writeString(this.Id);
        dest.writeInt(this.WCZT);
        dest.writeString(this.XSId);
        dest.writeString(this.studentName);
        dest.writeString(this.YWCRQ);
        dest.writeString(this.WCRQ);
        dest.writeString(this.WCNR);
        dest.writeString(this.MS);
        dest.writeString(this.XSXM);
        dest.writeString(this.ZP);
        dest.writeString(this.FJBS);
        dest.writeInt(this.TotalCount);
        dest.writeTypedList(this.FjList);
        dest.writeInt(this.JSHD);
        dest.writeString(this.HDSJ);
        dest.writeString(this.JSId);
        dest.writeString(this.teacherName);
        dest.writeDouble(this.DF);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field carries a file descriptor.
        return 0;
    }

    /**
     * CREATOR uses this constructor. It repeats readFromParcel's read order field for field, so an
     * edit to one needs the same edit to the other.
     */
    public PlanRecordBean(Parcel in) {
        this.Id = in.readString();
        this.WCZT = in.readInt();
        this.XSId = in.readString();
        this.studentName = in.readString();
        this.YWCRQ = in.readString();
        this.WCRQ = in.readString();
        this.WCNR = in.readString();
        this.MS = in.readString();
        this.XSXM = in.readString();
        this.ZP = in.readString();
        this.FJBS = in.readString();
        this.TotalCount = in.readInt();
        this.FjList = in.createTypedArrayList(Attachment.CREATOR);
        this.JSHD =in.readInt();
        this.HDSJ =in.readString();
        this.JSId =in.readString();
        this.teacherName =in.readString();
        this.DF =in.readDouble();
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel the class, including when
     * instances sit inside a typed list or array.
     */
    public static final Creator<PlanRecordBean> CREATOR = new Creator<PlanRecordBean>() {
        @Override
        public PlanRecordBean createFromParcel(Parcel source) {
            return new PlanRecordBean(source);
        }

        @Override
        public PlanRecordBean[] newArray(int size) {
            return new PlanRecordBean[size];
        }
    };

}
