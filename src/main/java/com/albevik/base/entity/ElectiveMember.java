/*
 * Holds one member row that can be built from JSON by Gson, passed between Android components as a
 * Parcel, and sorted. Gson fills the fields by their names or by the keys given in
 * @SerializedName. writeToParcel and the Parcel constructor must stay in step, because the Parcel
 * constructor reads values back purely by position. compareTo orders members by the pinyin of the
 * member name, or of the group name in one case, and getOrderName always supplies the member name
 * to the IndexEntity base.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.index.model.IndexEntity;
import app.index.impl.PinyinHelper;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ElectiveMember extends IndexEntity implements Parcelable,Comparable {
    public String GradeId;
    private String MemberId;
    private String MemberName;
    /**
     * Gson fills Photo from either the "Photo" key or the "ZP" key, so both payload shapes end up
     * in the same field; if both keys appear, the value read last wins.
     */
    @SerializedName(value = "Photo",alternate = {"ZP"})
    private String Photo;
    private double Score;

    /**
     * Filled from "ClassId" or "SchoolOrganizationId", so class and organization payloads share
     * one field.
     */
    @SerializedName(value = "ClassId",alternate = {"SchoolOrganizationId"})
    private String ClassId;
    /**
     * The JSON key for ClazzName is "ClassName" (or "SchoolOrganizationName"), not the field's own
     * name, so renaming the field does not change the key Gson reads.
     */
    @SerializedName(value = "ClassName",alternate = {"SchoolOrganizationName"})
    private String ClazzName;
    public String GroupId;
    public String GroupName;
    public String StudentCode;
    public int JoinCount;
    private int MemberType;
    /**
     * isCheck and isDivider are public mutable flags that are carried through the parcel as one
     * byte each.
     */
    public boolean isCheck;
    public boolean isDivider;
    public int Attendance;
    public String SigUpDate;
    public String AuditDate;
    public String Remark;
    public int AuditStatust;
    public int Gender;
    public String Description;

    public String XSId;
    public String Id;
    public String BJId;

    /**
     * Creates a new Gson on each call. Keys missing from str leave fields at null, 0 or false, and
     * a null or empty str yields null instead of an object.
     */
    public static ElectiveMember objectFromData(String str) {

        return new Gson().fromJson(str, ElectiveMember.class);
    }

    public int getAttendance() {
        return Attendance;
    }

    public String getAuditDate() {
        return AuditDate;
    }

    public int getAuditStatust() {
        return AuditStatust;
    }

    public String getBJId() {
        return BJId;
    }

    public String getClassId() {
        return ClassId;
    }

    public String getClazzName() {
        return ClazzName;
    }

    public String getDescription() {
        return Description;
    }

    public int getGender() {
        return Gender;
    }

    public String getGradeId() {
        return GradeId;
    }

    public String getGroupId() {
        return GroupId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public String getId() {
        return Id;
    }

    public int getJoinCount() {
        return JoinCount;
    }

    public String getMemberId() {
        return MemberId;
    }

    public String getMemberName() {
        return MemberName;
    }

    public int getMemberType() {
        return MemberType;
    }

    public String getPhoto() {
        return Photo;
    }

    public String getRemark() {
        return Remark;
    }

    public double getScore() {
        return Score;
    }

    public String getSigUpDate() {
        return SigUpDate;
    }

    public String getStudentCode() {
        return StudentCode;
    }

    public String getXSId() {
        return XSId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isDivider() {
        return isDivider;
    }

    public void setAttendance(int attendance) {
        Attendance = attendance;
    }

    public void setAuditDate(String auditDate) {
        AuditDate = auditDate;
    }

    public void setAuditStatust(int auditStatust) {
        AuditStatust = auditStatust;
    }

    public void setBJId(String BJId) {
        this.BJId = BJId;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public void setClazzName(String clazzName) {
        ClazzName = clazzName;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDivider(boolean divider) {
        isDivider = divider;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public void setGradeId(String gradeId) {
        GradeId = gradeId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setJoinCount(int joinCount) {
        JoinCount = joinCount;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public void setMemberType(int memberType) {
        MemberType = memberType;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setScore(double score) {
        Score = score;
    }

    public void setSigUpDate(String sigUpDate) {
        SigUpDate = sigUpDate;
    }

    public void setStudentCode(String studentCode) {
        StudentCode = studentCode;
    }

    public void setXSId(String XSId) {
        this.XSId = XSId;
    }


    /**
     * Because Comparable is raw, o arrives as an Object and is cast. A non-ElectiveMember
     * argument, or any exception thrown while converting names, is caught, printed and reported as
     * 0, so the pair is treated as equal.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        try {
            ElectiveMember groupEntity = (ElectiveMember) o;
            String str1 = "";
            String str2 = "";
            // Sort by the pinyin of the member name, or of the group name when neither has a member name
            if (TextUtils.isEmpty(getMemberName()) && TextUtils.isEmpty(groupEntity.getMemberName())) {
                str1 = PinyinHelper.converter.toPinyin(getGroupName());
                str2 = PinyinHelper.converter.toPinyin(groupEntity.getGroupName());
            } else {
                str1 = PinyinHelper.converter.toPinyin(getMemberName());
                str2 = PinyinHelper.converter.toPinyin(groupEntity.getMemberName());
            }
            // The order is plain case-sensitive UTF-16 code-unit order of the converted strings,
            // not locale-aware collation.
            return str1.compareTo(str2);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns the member name even for rows that compareTo sorts by group name, so a member with
     * no name has a null or empty order name here.
     */
    @Override
    public String getOrderName() {
        return MemberName;
    }

    /**
     * No-arg constructor that Gson uses before filling fields by reflection; it also lets callers
     * build a member with setters.
     */
    public ElectiveMember() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 22 values in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a write here without the same change there shifts every later
     * value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.MemberId);
        dest.writeString(this.MemberName);
        dest.writeString(this.Photo);
        dest.writeDouble(this.Score);
        dest.writeString(this.ClassId);
        dest.writeString(this.ClazzName);
        dest.writeString(this.GroupId);
        dest.writeString(this.GroupName);
        dest.writeString(this.StudentCode);
        dest.writeInt(this.JoinCount);
        dest.writeInt(this.MemberType);
        // Booleans are written as one byte, 1 for true and 0 for false, matching the byte != 0
        // test on the read side.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDivider ? (byte) 1 : (byte) 0);
        dest.writeInt(this.Attendance);
        dest.writeString(this.SigUpDate);
        dest.writeString(this.AuditDate);
        dest.writeString(this.Remark);
        dest.writeInt(this.AuditStatust);
        dest.writeInt(this.Gender);
        dest.writeString(this.Description);
        dest.writeString(this.GradeId);
    }

    /**
     * Must read in exactly the order writeToParcel writes; a byte of any nonzero value reads back
     * as true.
     */
    public ElectiveMember(Parcel in) {
        this.Id = in.readString();
        this.MemberId = in.readString();
        this.MemberName = in.readString();
        this.Photo = in.readString();
        this.Score = in.readDouble();
        this.ClassId = in.readString();
        this.ClazzName = in.readString();
        this.GroupId = in.readString();
        this.GroupName = in.readString();
        this.StudentCode = in.readString();
        this.JoinCount = in.readInt();
        this.MemberType = in.readInt();
        this.isCheck = in.readByte() != 0;
        this.isDivider = in.readByte() != 0;
        this.Attendance = in.readInt();
        this.SigUpDate = in.readString();
        this.AuditDate = in.readString();
        this.Remark = in.readString();
        this.AuditStatust = in.readInt();
        this.Gender = in.readInt();
        this.Description = in.readString();
        this.GradeId = in.readString();

    }

    /**
     * Android looks up this static CREATOR field to rebuild members from a Parcel, and calls
     * newArray to size arrays of them.
     */
    public static final Creator<ElectiveMember> CREATOR = new Creator<ElectiveMember>() {
        @Override
        public ElectiveMember createFromParcel(Parcel source) {
            return new ElectiveMember(source);
        }

        @Override
        public ElectiveMember[] newArray(int size) {
            return new ElectiveMember[size];
        }
    };
}
