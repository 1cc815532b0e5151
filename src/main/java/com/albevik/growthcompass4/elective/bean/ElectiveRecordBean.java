/*
 * Carries one evaluation record that Gson builds from JSON and that can also travel as an Android
 * Parcelable or be copied through Java serialization. Identity rests on EvaluationId alone, which
 * is all that equals and hashCode look at, while compareTo orders records by their CreateTime
 * strings. The Parcel constructor, readFromParcel and writeToParcel must move the same thirteen
 * values in the same order. The local fields type and isCheck go through parceling and deepClone
 * along with the server data.
 */
package com.albevik.growthcompass4.elective.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zenlavex.lib.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ElectiveRecordBean implements Comparable<Object>, Serializable,Parcelable {

    /**
     * The JSON key Id fills EvaluationId, the single value that decides equality and the hash
     * code.
     */
    @SerializedName("Id")
    private String EvaluationId;
    /**
     * The JSON key CollegePeopleId fills MemberId; every field without an annotation, including
     * SJBS, Score and MarkType, is matched by its exact field name.
     */
    @SerializedName("CollegePeopleId")
    private String MemberId;
    private String MemberName;
    private String IndexId;
    private String IndexName;
    private String CreateTime;
    private String TeacherName;
    private String DataId;
    private String SJBS;
    private double Score;
    private int MarkType;

    /**
     * type and isCheck are public and start at 0 and false, because Gson goes through the
     * no-argument constructor and these initializers run; Gson replaces them only if the JSON has
     * keys named type or isCheck.
     */
    public int type = 0;
    public boolean isCheck = false;

    /**
     * A new Gson is built on each call; a null string gives null, and malformed JSON makes Gson
     * throw instead of returning.
     */
    public static ElectiveRecordBean objectFromData(String str) {

        return new Gson().fromJson(str, ElectiveRecordBean.class);
    }

    /**
     * Delegates to TimeUtils.compareTime with the other record's CreateTime as the first argument
     * and this record's as the second, both read against the yyyy-MM-dd HH:mm:ss pattern. The
     * argument is cast, so only ElectiveRecordBean instances may be passed.
     */
    public int compareTo(@NonNull Object o) {
        ElectiveRecordBean o1 = (ElectiveRecordBean) o;
        // A fresh formatter per call means no SimpleDateFormat, which is not thread-safe, is
        // shared between comparisons.
        SimpleDateFormat myFmt = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return TimeUtils.compareTime(o1.CreateTime,CreateTime, myFmt);
    }

    /**
     * Copies the record by writing it to an in-memory ObjectOutputStream and reading it back, so
     * every non-transient field, type and isCheck included, is duplicated rather than shared. All
     * fields are Strings or primitives. On IOException or ClassNotFoundException the stack trace
     * is printed and null is returned, so callers must check the result.
     */
    public ElectiveRecordBean deepClone() {
        //将对象写到流里
        ByteArrayOutputStream bo = null;
        ObjectOutputStream oo = null;
        ByteArrayInputStream bi = null;
        ObjectInputStream oi = null;
        try {
            bo = new ByteArrayOutputStream();
            oo = new ObjectOutputStream(bo);
            oo.writeObject(this);
            //从流里读出来
            bi = new ByteArrayInputStream(bo.toByteArray());
            oi = new ObjectInputStream(bi);
            return (ElectiveRecordBean) (oi.readObject());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof keeps a subclass instance from ever
        // equalling an ElectiveRecordBean, which keeps the relation symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        ElectiveRecordBean that = (ElectiveRecordBean) o;

        // Records match when their EvaluationId strings are equal, and two records that both have
        // a null EvaluationId also count as equal; Score, isCheck and every other field are
        // ignored.
        return EvaluationId != null ? EvaluationId.equals(that.EvaluationId) : that.EvaluationId == null;

    }

    /**
     * Hashes EvaluationId only and uses 0 when it is null, so records that equals treats as the
     * same always get the same hash.
     */
    @Override
    public int hashCode() {
        return EvaluationId != null ? EvaluationId.hashCode() : 0;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getDataId() {
        return DataId;
    }

    public String getEvaluationId() {
        return EvaluationId;
    }

    public String getIndexId() {
        return IndexId;
    }


    public String getIndexName() {
        return IndexName;
    }

    public int getMarkType() {
        return MarkType;
    }

    public String getMemberId() {
        return MemberId;
    }

    public String getMemberName() {
        return MemberName;
    }

    public String getSJBS() {
        return SJBS;
    }

    public double getScore() {
        return Score;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public int getType() {
        return type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Overwrites an existing instance in the exact order writeToParcel used: nine strings, then
     * Score, MarkType, type, and a byte whose non-zero value sets isCheck to true. It repeats the
     * Parcel constructor, so a field added to writeToParcel has to be read here too.
     */
    public void readFromParcel(Parcel in) {
        this.EvaluationId = in.readString();
        this.MemberId = in.readString();
        this.MemberName = in.readString();

        this.IndexId = in.readString();
        this.IndexName = in.readString();
        this.CreateTime = in.readString();
        this.TeacherName = in.readString();
        this.DataId = in.readString();
        this.SJBS = in.readString();
        this.Score = in.readDouble();
        this.MarkType = in.readInt();
        this.type = in.readInt();
        this.isCheck = in.readByte() != 0;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setDataId(String dataId) {
        DataId = dataId;
    }

    public void setEvaluationId(String EvaluationId) {
        this.EvaluationId = EvaluationId;
    }

    public void setIndexId(String indexId) {
        IndexId = indexId;
    }


    public void setIndexName(String IndexName) {
        this.IndexName = IndexName;
    }

    public void setMarkType(int MarkType) {
        this.MarkType = MarkType;
    }

    public void setMemberId(String MemberId) {
        this.MemberId = MemberId;
    }

    public void setMemberName(String MemberName) {
        this.MemberName = MemberName;
    }

    public void setSJBS(String SJBS) {
        this.SJBS = SJBS;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ElectiveRecordBean{" +
                "EvaluationId='" + EvaluationId + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", MemberName='" + MemberName + '\'' +
                ", IndexName='" + IndexName + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", TeacherName='" + TeacherName + '\'' +
                ", Score=" + Score +
                ", MarkType=" + MarkType +
                ", type=" + type +
                ", isCheck=" + isCheck +
                '}';
    }

    /**
     * Returns 0 because nothing written to the Parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the thirteen values in a fixed order that the Parcel constructor and readFromParcel
     * read back position by position. Adding or moving one write without the matching read shifts
     * every later value. isCheck goes as byte 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.EvaluationId);
        dest.writeString(this.MemberId);
        dest.writeString(this.MemberName);

        dest.writeString(this.IndexId);
        dest.writeString(this.IndexName);
        dest.writeString(this.CreateTime);
        dest.writeString(this.TeacherName);
        dest.writeString(this.DataId);
        dest.writeString(this.SJBS);
        dest.writeDouble(this.Score);
        dest.writeInt(this.MarkType);
        dest.writeInt(this.type);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every string null, the numbers at 0 and isCheck false.
     */
    public ElectiveRecordBean() {
    }

    /**
     * Called by CREATOR.createFromParcel; it reads in writeToParcel's order.
     */
    public ElectiveRecordBean(Parcel in) {
        this.EvaluationId = in.readString();
        this.MemberId = in.readString();
        this.MemberName = in.readString();

        this.IndexId = in.readString();
        this.IndexName = in.readString();
        this.CreateTime = in.readString();
        this.TeacherName = in.readString();
        this.DataId = in.readString();
        this.SJBS = in.readString();
        this.Score = in.readDouble();
        this.MarkType = in.readInt();
        this.type = in.readInt();
        this.isCheck = in.readByte() != 0;
    }

    /**
     * Android reads this public static CREATOR field to rebuild instances from a Parcel; newArray
     * only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<ElectiveRecordBean> CREATOR = new Parcelable.Creator<ElectiveRecordBean>() {
        @Override
        public ElectiveRecordBean createFromParcel(Parcel source) {
            return new ElectiveRecordBean(source);
        }

        @Override
        public ElectiveRecordBean[] newArray(int size) {
            return new ElectiveRecordBean[size];
        }
    };
}
