/*
 * Holds one homework record that Gson decodes from JSON and that Android components pass to each
 * other as a Parcelable. objectFromData fills the fields from the JSON keys named in the
 * SerializedName annotations. writeToParcel, the Parcel constructor and readFromParcel must all
 * keep one field order. isOneWeekDelayed is the only method with logic: it parses zytjjzrq, moves
 * that date forward seven days, and compares the current moment against the result.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.DateHelper;

import com.zenlavex.lib.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TodoHomeworkInfo implements Parcelable {

    /**
     * Each annotated field takes the JSON key named in its SerializedName, not the field name. If
     * a key is missing, a String field stays null and an int field stays 0.
     */
    @SerializedName("ZYId")
    private String zYId;
    @SerializedName("KCId")
    private String kCId;
    @SerializedName("BZSJ")
    private String bzsj;
    @SerializedName("ZYNR")
    private String zynr;
    @SerializedName("FJBS")
    private String fjbs;
    @SerializedName("KCMC")
    private String kcmc;
    @SerializedName("ZYTJJZRQ")
    private String zytjjzrq;
    @SerializedName("ZYWCQK")
    private int zywcqk;
    @SerializedName("TJNR")
    private int tjnr;
    @SerializedName("ZYSHQK")
    private String zyshqk;
    @SerializedName("SHBZ")
    private String shbz;
    @SerializedName("DJ")
    private String dj;
    @SerializedName("TotalCount")
    private int totalCount;
    @SerializedName("FjList")
    private List<Attachment> fjList;
    /**
     * Has no SerializedName, so Gson reads it from a JSON key spelled studentId. It is written to
     * the Parcel last.
     */
    private String studentId;

    /**
     * Creates a new Gson on every call and maps the JSON text onto a new instance. Malformed JSON
     * makes Gson throw instead of returning a partly filled object.
     */
    public static TodoHomeworkInfo objectFromData(String str) {

        return new Gson().fromJson(str, TodoHomeworkInfo.class);
    }

    public String getZYId() {
        return zYId;
    }

    public String getKCId() {
        return kCId;
    }

    public String getBzsj() {
        return bzsj;
    }

    public String getZynr() {
        return zynr;
    }

    public String getFjbs() {
        return fjbs;
    }

    public String getKcmc() {
        return kcmc;
    }

    public String getZytjjzrq() {
        return zytjjzrq;
    }

    public int getZywcqk() {
        return zywcqk;
    }

    public int getTjnr() {
        return tjnr;
    }

    public String getZyshqk() {
        return zyshqk;
    }

    public String getShbz() {
        return shbz;
    }

    public String getDj() {
        return dj;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<Attachment> getFjList() {
        return fjList;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setZYId(String ZYId) {
        this.zYId = ZYId;
    }

    public void setKCId(String KCId) {
        this.kCId = KCId;
    }

    public void setBzsj(String BZSJ) {
        this.bzsj = BZSJ;
    }

    public void setZynr(String ZYNR) {
        this.zynr = ZYNR;
    }

    public void setFjbs(String FJBS) {
        this.fjbs = FJBS;
    }

    public void setKcmc(String KCMC) {
        this.kcmc = KCMC;
    }

    public void setZytjjzrq(String ZYTJJZRQ) {
        this.zytjjzrq = ZYTJJZRQ;
    }

    public void setZywcqk(int ZYWCQK) {
        this.zywcqk = ZYWCQK;
    }

    public void setTjnr(int TJNR) {
        this.tjnr = TJNR;
    }

    public void setZyshqk(String ZYSHQK) {
        this.zyshqk = ZYSHQK;
    }

    public void setShbz(String shbz) {
        this.shbz = shbz;
    }

    public void setDj(String dj) {
        this.dj = dj;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setFjList(List<Attachment> fjList) {
        this.fjList = fjList;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    /**
     * Returns false when DateHelper.parseDateTime gives null for zytjjzrq. An absent or unparsable
     * value therefore never counts as delayed.
     */
    public boolean isOneWeekDelayed() {
        Date old = DateHelper.parseDateTime(zytjjzrq);
        if (old == null) return false;
        Calendar instance = Calendar.getInstance();
        instance.setTime(old);
        // Adding to DAY_OF_MONTH carries over month and year boundaries. For example, day 28 of a
        // 30-day month plus 7 lands on day 5 of the next month, and the time of day is kept.
        int mark = Calendar.DAY_OF_MONTH;
        instance.add(mark, 7);
        // True when TimeUtils.compareTime of the current moment against the shifted date returns 0
        // or more. The boundary result 0 therefore also counts as delayed.
        return TimeUtils.compareTime(new Date(), instance.getTime()) > -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor and readFromParcel repeat this write order exactly. Adding, removing
     * or reordering a write here without changing both readers makes every later read land on the
     * wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.zYId);
        dest.writeString(this.kCId);
        dest.writeString(this.bzsj);
        dest.writeString(this.zynr);
        dest.writeString(this.fjbs);
        dest.writeString(this.kcmc);
        dest.writeString(this.zytjjzrq);
        dest.writeInt(this.zywcqk);
        dest.writeInt(this.tjnr);
        dest.writeString(this.zyshqk);
        dest.writeString(this.shbz);
        dest.writeString(this.dj);
        dest.writeInt(this.totalCount);
        // writeTypedList records a null list as a marker, and createTypedArrayList turns that
        // marker back into null. An unset fjList therefore comes back as null, not as an empty
        // list.
        dest.writeTypedList(this.fjList);
        dest.writeString(this.studentId);
    }

    /**
     * Fills an existing instance in the same order as the Parcel constructor, for callers that
     * reuse an object instead of going through CREATOR.
     */
    public void readFromParcel(Parcel source) {
        this.zYId = source.readString();
        this.kCId = source.readString();
        this.bzsj = source.readString();
        this.zynr = source.readString();
        this.fjbs = source.readString();
        this.kcmc = source.readString();
        this.zytjjzrq = source.readString();
        this.zywcqk = source.readInt();
        this.tjnr = source.readInt();
        this.zyshqk = source.readString();
        this.shbz = source.readString();
        this.dj = source.readString();
        this.totalCount = source.readInt();
        // Attachment.CREATOR rebuilds each element, so Attachment's own read order must match what
        // it wrote inside writeTypedList.
        this.fjList = source.createTypedArrayList(Attachment.CREATOR);
        this.studentId = source.readString();
    }

    /**
     * Sets every field except fjList, which stays null until setFjList is called or the object is
     * filled from JSON or a Parcel.
     */
    public TodoHomeworkInfo(String zYId, String kCId, String bzsj, String zynr, String fjbs, String kcmc, String zytjjzrq, int zywcqk, int tjnr, String zyshqk, String shbz, String dj, int totalCount, String studentId) {
        this.zYId = zYId;
        this.kCId = kCId;
        this.bzsj = bzsj;
        this.zynr = zynr;
        this.fjbs = fjbs;
        this.kcmc = kcmc;
        this.zytjjzrq = zytjjzrq;
        this.zywcqk = zywcqk;
        this.tjnr = tjnr;
        this.zyshqk = zyshqk;
        this.shbz = shbz;
        this.dj = dj;
        this.totalCount = totalCount;
        this.studentId = studentId;
    }

    public TodoHomeworkInfo() {
    }

    public TodoHomeworkInfo(Parcel in) {
        this.zYId = in.readString();
        this.kCId = in.readString();
        this.bzsj = in.readString();
        this.zynr = in.readString();
        this.fjbs = in.readString();
        this.kcmc = in.readString();
        this.zytjjzrq = in.readString();
        this.zywcqk = in.readInt();
        this.tjnr = in.readInt();
        this.zyshqk = in.readString();
        this.shbz = in.readString();
        this.dj = in.readString();
        this.totalCount = in.readInt();
        this.fjList = in.createTypedArrayList(Attachment.CREATOR);
        this.studentId = in.readString();
    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel. createFromParcel
     * hands off to the Parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Parcelable.Creator<TodoHomeworkInfo> CREATOR = new Parcelable.Creator<TodoHomeworkInfo>() {
        @Override
        public TodoHomeworkInfo createFromParcel(Parcel source) {
            return new TodoHomeworkInfo(source);
        }

        @Override
        public TodoHomeworkInfo[] newArray(int size) {
            return new TodoHomeworkInfo[size];
        }
    };
}
