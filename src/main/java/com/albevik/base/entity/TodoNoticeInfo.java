/*
 * Holds one notice record that Gson decodes from JSON and that Android components pass to each
 * other as a Parcelable. objectFromData maps the JSON keys named in the SerializedName annotations
 * onto the fields. writeToParcel, readFromParcel and the Parcel constructor share one order that
 * mixes String and int values, so the three must change together. isInTime is the only method with
 * logic: it checks fssj and cjsj through TimeUtils.compareTime using DateHelper.dateTimeFormat.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.DateHelper;

import com.zenlavex.lib.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class TodoNoticeInfo implements Parcelable {

    /**
     * Creates a new Gson on every call and builds a new instance from the JSON text. Gson matches
     * fields by key, so the fields can be declared after this method. Malformed JSON makes Gson
     * throw.
     */
    public static TodoNoticeInfo objectFromData(String str) {

        return new Gson().fromJson(str, TodoNoticeInfo.class);
    }

    /**
     * Each annotated field takes the JSON key named in its SerializedName. If a key is missing, a
     * String field stays null and an int field such as readStatus or sfsc stays 0.
     */
    @SerializedName("Id")
    private String id;
    @SerializedName("BZ")
    private String bz;
    @SerializedName("CJR")
    private String cjr;
    @SerializedName("CJSJ")
    private String cjsj;
    @SerializedName("SSXQ")
    private String ssxq;
    @SerializedName("SSXX")
    private String ssxx;
    @SerializedName("BT")
    private String bt;
    @SerializedName("NR")
    private String nr;
    @SerializedName("JSDXLX")
    private int jsdxlx;
    @SerializedName("XXFL")
    private int xxfl;
    @SerializedName("SFCG")
    private int sfcg;
    @SerializedName("FSLX")
    private int fslx;
    @SerializedName("FSSJ")
    private String fssj;
    @SerializedName("SFSC")
    private int sfsc;
    @SerializedName("FJBS")
    private String fjbs;
    @SerializedName("ReadStatus")
    private int readStatus;
    /**
     * Has no SerializedName, so Gson fills it only from a JSON key spelled studentId. It is
     * written to the Parcel last.
     */
    private String studentId;

    public String getId() {
        return id;
    }

    public String getBz() {
        return bz;
    }

    public String getCjr() {
        return cjr;
    }

    public String getCjsj() {
        return cjsj;
    }

    public String getSsxq() {
        return ssxq;
    }

    public String getSsxx() {
        return ssxx;
    }

    public String getBt() {
        return bt;
    }

    public String getNr() {
        return nr;
    }

    public int getJsdxlx() {
        return jsdxlx;
    }

    public int getXxfl() {
        return xxfl;
    }

    public int getSfcg() {
        return sfcg;
    }

    public int getFslx() {
        return fslx;
    }

    public String getFssj() {
        return fssj;
    }

    public int getSfsc() {
        return sfsc;
    }

    public String getFjbs() {
        return fjbs;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public String getStudentId() {
        return studentId;
    }

    /**
     * Returns true only when compareTime on fssj returns 0 or more and compareTime on cjsj returns
     * 0 or less. Both strings are handed over with the DateHelper.dateTimeFormat pattern. A result
     * of exactly 0 passes either test, so both boundaries count as inside.
     */
    public boolean isInTime() {

        // The && stops early: when the fssj test fails, cjsj is never passed to compareTime.
        return TimeUtils.compareTime(fssj, DateHelper.dateTimeFormat) > -1 && TimeUtils.compareTime(cjsj, DateHelper.dateTimeFormat) < 1;

    }

    public void setId(String Id) {
        this.id = Id;
    }

    public void setBz(String BZ) {
        this.bz = BZ;
    }

    public void setCjr(String CJR) {
        this.cjr = CJR;
    }

    public void setCjsj(String CJSJ) {
        this.cjsj = CJSJ;
    }

    public void setSsxq(String SSXQ) {
        this.ssxq = SSXQ;
    }

    public void setSsxx(String SSXX) {
        this.ssxx = SSXX;
    }

    public void setBt(String BT) {
        this.bt = BT;
    }

    public void setNr(String NR) {
        this.nr = NR;
    }

    public void setJsdxlx(int JSDXLX) {
        this.jsdxlx = JSDXLX;
    }

    public void setXxfl(int XXFL) {
        this.xxfl = XXFL;
    }

    public void setSfcg(int SFCG) {
        this.sfcg = SFCG;
    }

    public void setFslx(int FSLX) {
        this.fslx = FSLX;
    }

    public void setFssj(String FSSJ) {
        this.fssj = FSSJ;
    }

    public void setSfsc(int SFSC) {
        this.sfsc = SFSC;
    }

    public void setFjbs(String FJBS) {
        this.fjbs = FJBS;
    }

    public void setReadStatus(int ReadStatus) {
        this.readStatus = ReadStatus;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor and readFromParcel repeat one for
     * one. Strings and ints alternate irregularly, so each read must use the same type as its
     * write at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.bz);
        dest.writeString(this.cjr);
        dest.writeString(this.cjsj);
        dest.writeString(this.ssxq);
        dest.writeString(this.ssxx);
        dest.writeString(this.bt);
        dest.writeString(this.nr);
        // jsdxlx, xxfl, sfcg and fslx are four consecutive ints between the nr and fssj strings.
        // Reordering any of them needs the same change in both readers.
        dest.writeInt(this.jsdxlx);
        dest.writeInt(this.xxfl);
        dest.writeInt(this.sfcg);
        dest.writeInt(this.fslx);
        dest.writeString(this.fssj);
        dest.writeInt(this.sfsc);
        dest.writeString(this.fjbs);
        dest.writeInt(this.readStatus);
        dest.writeString(this.studentId);
    }

    /**
     * Fills an existing instance with the same reads as the Parcel constructor, for callers that
     * reuse an object instead of going through CREATOR.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.bz = source.readString();
        this.cjr = source.readString();
        this.cjsj = source.readString();
        this.ssxq = source.readString();
        this.ssxx = source.readString();
        this.bt = source.readString();
        this.nr = source.readString();
        this.jsdxlx = source.readInt();
        this.xxfl = source.readInt();
        this.sfcg = source.readInt();
        this.fslx = source.readInt();
        this.fssj = source.readString();
        this.sfsc = source.readInt();
        this.fjbs = source.readString();
        this.readStatus = source.readInt();
        this.studentId = source.readString();
    }

    public TodoNoticeInfo() {
    }

    /**
     * Takes its arguments in the field declaration order and sets every field, studentId included,
     * so no value is left at its default.
     */
    public TodoNoticeInfo(String id, String bz, String cjr, String cjsj, String ssxq, String ssxx, String bt, String nr, int jsdxlx, int xxfl, int sfcg, int fslx, String fssj, int sfsc, String fjbs, int readStatus, String studentId) {
        this.id = id;
        this.bz = bz;
        this.cjr = cjr;
        this.cjsj = cjsj;
        this.ssxq = ssxq;
        this.ssxx = ssxx;
        this.bt = bt;
        this.nr = nr;
        this.jsdxlx = jsdxlx;
        this.xxfl = xxfl;
        this.sfcg = sfcg;
        this.fslx = fslx;
        this.fssj = fssj;
        this.sfsc = sfsc;
        this.fjbs = fjbs;
        this.readStatus = readStatus;
        this.studentId = studentId;
    }

    /**
     * Used by CREATOR to rebuild a notice. Its read sequence has to stay identical to
     * writeToParcel and readFromParcel.
     */
    public TodoNoticeInfo(Parcel in) {
        this.id = in.readString();
        this.bz = in.readString();
        this.cjr = in.readString();
        this.cjsj = in.readString();
        this.ssxq = in.readString();
        this.ssxx = in.readString();
        this.bt = in.readString();
        this.nr = in.readString();
        this.jsdxlx = in.readInt();
        this.xxfl = in.readInt();
        this.sfcg = in.readInt();
        this.fslx = in.readInt();
        this.fssj = in.readString();
        this.sfsc = in.readInt();
        this.fjbs = in.readString();
        this.readStatus = in.readInt();
        this.studentId = in.readString();
    }

    /**
     * Android looks up this static field when unparceling. createFromParcel hands off to the
     * Parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<TodoNoticeInfo> CREATOR = new Creator<TodoNoticeInfo>() {
        @Override
        public TodoNoticeInfo createFromParcel(Parcel source) {
            return new TodoNoticeInfo(source);
        }

        @Override
        public TodoNoticeInfo[] newArray(int size) {
            return new TodoNoticeInfo[size];
        }
    };
}
