/*
 * Carries one plan record that arrives as JSON and travels between Android components as a Parcel.
 * objectFromData has Gson fill each field from the upper-case key named in its @SerializedName
 * annotation. status and studentId carry no annotation, so they match only keys spelled like the
 * field. writeToParcel, readFromParcel and the Parcel constructor each walk the same 27 fields in
 * the same order, with strings and ints interleaved, and CREATOR hands the Parcel constructor to
 * the platform. Adding or moving a field means changing all three sequences, and the full
 * constructor, together.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class TodoPlanInfo implements Parcelable {

    /**
     * Each annotation ties the field to the JSON key shown. Renaming the Java field keeps the
     * binding, but changing the annotation value stops that key from being parsed.
     */
    @SerializedName(value = "Id")
    private String id;
    @SerializedName(value = "JHMC")
    private String jhmc;
    @SerializedName(value = "JHNR")
    private String jhnr;
    @SerializedName(value = "KSRQ")
    private String ksrq;
    @SerializedName(value = "JFRQ")
    private String jfrq;
    @SerializedName(value = "CJR")
    private String cjr;
    @SerializedName(value = "CJRMC")
    private String cjrmc;
    @SerializedName(value = "CJSJ")
    private String cjsj;
    @SerializedName(value = "SSXX")
    private String ssxx;
    /**
     * The XQId key lands in xQId, and its accessors are spelled getXQId and setXQId.
     */
    @SerializedName(value = "XQId")
    private String xQId;
    /**
     * The int fields read JSON numbers. Because Gson builds the object through the no-arg
     * constructor, an absent key leaves the field at 0 and an absent string key leaves it null.
     */
    @SerializedName(value = "SFSC")
    private int sfsc;
    @SerializedName(value = "ZHSC")
    private int zhsc;
    /**
     * The JFLBId key lands in jFLBId, and its accessors are spelled getJFLBId and setJFLBId.
     */
    @SerializedName(value = "JFLBId")
    private String jFLBId;
    @SerializedName(value = "TJRHDLX")
    private int tjrhdlx;
    @SerializedName(value = "SYZT")
    private int syzt;
    @SerializedName(value = "ZXPC")
    private String zxpc;
    @SerializedName(value = "FJBS")
    private String fjbs;
    @SerializedName(value = "YWCS")
    private int ywcs;
    @SerializedName(value = "GKZS")
    private int gkzs;
    /**
     * syztmc and tjrhdlxmc are strings parsed separately from the ints syzt and tjrhdlx; nothing
     * in this class keeps each pair consistent.
     */
    @SerializedName(value = "SYZTMC")
    private String syztmc;
    @SerializedName(value = "TJRHDLXMC")
    private String tjrhdlxmc;
    @SerializedName(value = "LBMC")
    private String lbmc;
    @SerializedName(value = "TotalCount")
    private int totalCount;

    /**
     * KZNJ and SRSZ are declared after TotalCount, and they follow totalCount in the parcel order
     * as well.
     */
    @SerializedName(value = "KZNJ")
    private String kznj;
    @SerializedName(value = "SRSZ")
    private String srsz;
    private int status;
    private String studentId;


    /**
     * Creates a new Gson on every call and parses str into a fresh instance. A null string yields
     * null, and malformed JSON throws JsonSyntaxException.
     */
    public static TodoPlanInfo objectFromData(String str) {

        return new Gson().fromJson(str, TodoPlanInfo.class);
    }

    public String getCjr() {
        return cjr;
    }

    public String getCjrmc() {
        return cjrmc;
    }

    public String getCjsj() {
        return cjsj;
    }

    public String getFjbs() {
        return fjbs;
    }

    public int getGkzs() {
        return gkzs;
    }

    public String getId() {
        return id;
    }

    public String getJFLBId() {
        return jFLBId;
    }

    public String getJfrq() {
        return jfrq;
    }

    public String getJhmc() {
        return jhmc;
    }

    public String getJhnr() {
        return jhnr;
    }

    public String getKsrq() {
        return ksrq;
    }

    public String getKznj() {
        return kznj;
    }

    public String getLbmc() {
        return lbmc;
    }

    public int getSfsc() {
        return sfsc;
    }

    public String getSrsz() {
        return srsz;
    }

    public String getSsxx() {
        return ssxx;
    }

    public int getStatus() {
        return status;
    }

    public String getStudentId() {
        return studentId;
    }

    public int getSyzt() {
        return syzt;
    }

    public String getSyztmc() {
        return syztmc;
    }

    public int getTjrhdlx() {
        return tjrhdlx;
    }

    public String getTjrhdlxmc() {
        return tjrhdlxmc;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getXQId() {
        return xQId;
    }

    public int getYwcs() {
        return ywcs;
    }

    public int getZhsc() {
        return zhsc;
    }

    public String getZxpc() {
        return zxpc;
    }

    public void setCjr(String cjr) {
        this.cjr = cjr;
    }

    public void setCjrmc(String cjrmc) {
        this.cjrmc = cjrmc;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public void setFjbs(String fjbs) {
        this.fjbs = fjbs;
    }

    public void setGkzs(int gkzs) {
        this.gkzs = gkzs;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJFLBId(String JFLBId) {
        this.jFLBId = JFLBId;
    }

    public void setJfrq(String jfrq) {
        this.jfrq = jfrq;
    }

    public void setJhmc(String jhmc) {
        this.jhmc = jhmc;
    }

    public void setJhnr(String jhnr) {
        this.jhnr = jhnr;
    }

    public void setKsrq(String ksrq) {
        this.ksrq = ksrq;
    }

    public void setKznj(String kznj) {
        this.kznj = kznj;
    }

    public void setLbmc(String lbmc) {
        this.lbmc = lbmc;
    }

    public void setSfsc(int sfsc) {
        this.sfsc = sfsc;
    }

    public void setSrsz(String srsz) {
        this.srsz = srsz;
    }

    public void setSsxx(String ssxx) {
        this.ssxx = ssxx;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setSyzt(int syzt) {
        this.syzt = syzt;
    }

    public void setSyztmc(String syztmc) {
        this.syztmc = syztmc;
    }

    public void setTjrhdlx(int tjrhdlx) {
        this.tjrhdlx = tjrhdlx;
    }

    public void setTjrhdlxmc(String tjrhdlxmc) {
        this.tjrhdlxmc = tjrhdlxmc;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setXQId(String XQId) {
        this.xQId = XQId;
    }

    public void setYwcs(int ywcs) {
        this.ywcs = ywcs;
    }

    public void setZhsc(int zhsc) {
        this.zhsc = zhsc;
    }

    public void setZxpc(String zxpc) {
        this.zxpc = zxpc;
    }

    /**
     * Sets all 27 fields in the same order the parcel methods use; the parameters XQId and JFLBId
     * land in xQId and jFLBId.
     */
    public TodoPlanInfo(String id, String jhmc, String jhnr, String ksrq, String jfrq, String cjr, String cjrmc,
                        String cjsj, String ssxx, String XQId, int sfsc, int zhsc, String JFLBId, int tjrhdlx, int syzt, String zxpc,
                        String fjbs, int ywcs, int gkzs, String syztmc, String tjrhdlxmc, String lbmc, int totalCount,
                        String kznj, String srsz, int status, String studentId) {
        this.id = id;
        this.jhmc = jhmc;
        this.jhnr = jhnr;
        this.ksrq = ksrq;
        this.jfrq = jfrq;
        this.cjr = cjr;
        this.cjrmc = cjrmc;
        this.cjsj = cjsj;
        this.ssxx = ssxx;
        this.xQId = XQId;
        this.sfsc = sfsc;
        this.zhsc = zhsc;
        this.jFLBId = JFLBId;
        this.tjrhdlx = tjrhdlx;
        this.syzt = syzt;
        this.zxpc = zxpc;
        this.fjbs = fjbs;
        this.ywcs = ywcs;
        this.gkzs = gkzs;
        this.syztmc = syztmc;
        this.tjrhdlxmc = tjrhdlxmc;
        this.lbmc = lbmc;
        this.totalCount = totalCount;
        this.kznj = kznj;
        this.srsz = srsz;
        this.status = status;
        this.studentId = studentId;
    }

    /**
     * Lets Gson build instances through a real constructor, leaving every field null or 0 until
     * set.
     */
    public TodoPlanInfo() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so the content flags are 0.
        return 0;
    }

    /**
     * This order is the parcel format. readFromParcel and the Parcel constructor read strings and
     * ints back in exactly this sequence. A mismatch shifts every later field or reads a string
     * slot as an int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.jhmc);
        dest.writeString(this.jhnr);
        dest.writeString(this.ksrq);
        dest.writeString(this.jfrq);
        dest.writeString(this.cjr);
        dest.writeString(this.cjrmc);
        dest.writeString(this.cjsj);
        dest.writeString(this.ssxx);
        dest.writeString(this.xQId);
        // The first two ints come after ten strings; writeInt here must pair with readInt at the
        // same position in both readers.
        dest.writeInt(this.sfsc);
        dest.writeInt(this.zhsc);
        dest.writeString(this.jFLBId);
        dest.writeInt(this.tjrhdlx);
        dest.writeInt(this.syzt);
        dest.writeString(this.zxpc);
        dest.writeString(this.fjbs);
        dest.writeInt(this.ywcs);
        dest.writeInt(this.gkzs);
        dest.writeString(this.syztmc);
        dest.writeString(this.tjrhdlxmc);
        dest.writeString(this.lbmc);
        dest.writeInt(this.totalCount);
        dest.writeString(this.kznj);
        dest.writeString(this.srsz);
        // status and studentId are written last, so a new field can be appended after them as long
        // as both readers append it too.
        dest.writeInt(this.status);
        dest.writeString(this.studentId);
    }

    /**
     * Overwrites this instance in place from the sequence writeToParcel produced. The parcel's
     * read position must sit at the start of this object's data, or every field is misread.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.jhmc = source.readString();
        this.jhnr = source.readString();
        this.ksrq = source.readString();
        this.jfrq = source.readString();
        this.cjr = source.readString();
        this.cjrmc = source.readString();
        this.cjsj = source.readString();
        this.ssxx = source.readString();
        this.xQId = source.readString();
        this.sfsc = source.readInt();
        this.zhsc = source.readInt();
        this.jFLBId = source.readString();
        this.tjrhdlx = source.readInt();
        this.syzt = source.readInt();
        this.zxpc = source.readString();
        this.fjbs = source.readString();
        this.ywcs = source.readInt();
        this.gkzs = source.readInt();
        this.syztmc = source.readString();
        this.tjrhdlxmc = source.readString();
        this.lbmc = source.readString();
        this.totalCount = source.readInt();
        this.kznj = source.readString();
        this.srsz = source.readString();
        this.status = source.readInt();
        this.studentId = source.readString();
    }

    /**
     * Used by CREATOR. It repeats readFromParcel's sequence rather than calling it, so both
     * readers have to be kept in step with writeToParcel.
     */
    public TodoPlanInfo(Parcel in) {
        this.id = in.readString();
        this.jhmc = in.readString();
        this.jhnr = in.readString();
        this.ksrq = in.readString();
        this.jfrq = in.readString();
        this.cjr = in.readString();
        this.cjrmc = in.readString();
        this.cjsj = in.readString();
        this.ssxx = in.readString();
        this.xQId = in.readString();
        this.sfsc = in.readInt();
        this.zhsc = in.readInt();
        this.jFLBId = in.readString();
        this.tjrhdlx = in.readInt();
        this.syzt = in.readInt();
        this.zxpc = in.readString();
        this.fjbs = in.readString();
        this.ywcs = in.readInt();
        this.gkzs = in.readInt();
        this.syztmc = in.readString();
        this.tjrhdlxmc = in.readString();
        this.lbmc = in.readString();
        this.totalCount = in.readInt();
        this.kznj = in.readString();
        this.srsz = in.readString();
        this.status = in.readInt();
        this.studentId = in.readString();
    }

    /**
     * The platform finds this public static field by name to rebuild instances; newArray supplies
     * typed arrays for unparcelled lists.
     */
    public static final Creator<TodoPlanInfo> CREATOR = new Creator<TodoPlanInfo>() {
        @Override
        public TodoPlanInfo createFromParcel(Parcel source) {
            return new TodoPlanInfo(source);
        }

        @Override
        public TodoPlanInfo[] newArray(int size) {
            return new TodoPlanInfo[size];
        }
    };
}
