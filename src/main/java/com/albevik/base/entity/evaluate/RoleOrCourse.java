/*
 * Holds one role id or course id, the role and data type it relates to, PJLX, an evaluation limit
 * count and an organisation evaluation type. The SerializedName annotations map the JSON keys
 * PJXZCS and JGPJLX onto limitCount and orgEvaType; the other fields are matched by their own
 * spelling. The int constants overlap: 1 stands for TYPE_EVALUATOR in one context and for
 * LEADER_EVA_MEMBER in organisation questionnaires. The field a value came from decides its
 * meaning. Parcelling uses one fixed order: RoleCourseId, DataType, RoleType, PJLX, limitCount,
 * orgEvaType.
 */
package com.albevik.base.entity.evaluate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RoleOrCourse implements Serializable,Parcelable {
    /**
     * Fixed, so that Java serialization keeps matching after fields change.
     */
    private static final long serialVersionUID = 7479515326924842950L;

    /**
     * The role values defined here are 1 and 3; 2 has no constant in this class.
     */
    public static final int ROLE_LEADER = 1;
    public static final int ROLE_TEACHER = 3;

    /**角色类型*/
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoleType{

    }
    /**
     * Values for orgEvaType. They reuse 1 and 2, the same numbers as TYPE_EVALUATOR and
     * TYPE_EVALUATED.
     */
    public static final int LEADER_EVA_MEMBER = 1;  //领导评成员
    public static final int MEMBER_EVA_LEADER = 2;  //成员评领导

    @Retention(RetentionPolicy.SOURCE)
    public @interface OrgEvaType{

    }

    /**
     * Per the note below, these apply to questionnaires in general, while the pair above applies
     * to organisation questionnaires.
     */
    public static final int TYPE_EVALUATOR = 1;  //可评价的
    public static final int TYPE_EVALUATED = 2;  //被评价的
    /**
     * 所有的问卷
     *          TYPE_EVALUATOR = 1;  //可评价的
     *          TYPE_EVALUATED = 2;  //被评价的
     * 机构级问卷
     *          LEADER_EVA_MEMBER = 1;  //领导评成员
     *          MEMBER_EVA_LEADER = 2;  //成员评领导
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type{

    }

    /**
     * "PJLX": 3,
     * "PJXZCS": 6,
     *          1-不限制,
     *          2-教师对班主任的评价,限制评价次数
     *          3-对机构的评价，限制评价次数
     * "DataType": 1,   //可评价的对象
     * "RoleType": 1,   //角色类型
     */

    private String RoleCourseId; //角色id 或请课程id

    /**
     * Matched to JSON by field name, so these capitalised names must keep their spelling.
     */
    private int DataType;  //单类型,所有类型
    private int RoleType;   //角色类型
    private int PJLX;    //评价对象
    /**
     * Filled from the JSON key PJXZCS, so renaming the Java field does not change what is read.
     */
    @SerializedName("PJXZCS")
    private int limitCount;  //限制评价次数

    /**
     * Filled from JSON key JGPJLX; expected to hold LEADER_EVA_MEMBER or MEMBER_EVA_LEADER.
     */
    @SerializedName("JGPJLX")
    private int orgEvaType;  //评价类型

    public RoleOrCourse() {
    }

    public int getDataType() {
        return DataType;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public int getOrgEvaType() {
        return orgEvaType;
    }

    public int getPJLX() {
        return PJLX;
    }

    public String getRoleCourseId() {
        return RoleCourseId;
    }

    public int getRoleType() {
        return RoleType;
    }

    public void setDataType(int dataType) {
        DataType = dataType;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public void setOrgEvaType(int orgEvaType) {
        this.orgEvaType = orgEvaType;
    }

    public void setPJLX(int PJLX) {
        this.PJLX = PJLX;
    }

    public void setRoleCourseId(String roleCourseId) {
        RoleCourseId = roleCourseId;
    }

    public void setRoleType(int roleType) {
        RoleType = roleType;
    }

    /**
     * Refills this instance. The read order must equal writeToParcel's order.
     */
    public void readFromParcel(Parcel in) {
        RoleCourseId = in.readString();
        DataType = in.readInt();
        RoleType = in.readInt();
        PJLX = in.readInt();
        limitCount = in.readInt();
        orgEvaType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One string followed by five ints; the readers rely on exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.RoleCourseId);
        dest.writeInt(this.DataType);
        dest.writeInt(this.RoleType);
        dest.writeInt(this.PJLX);
        dest.writeInt(this.limitCount);
        dest.writeInt(this.orgEvaType);
    }

    /**
     * Same reads as readFromParcel, used by CREATOR for new instances.
     */
    public RoleOrCourse(Parcel in) {
        this.RoleCourseId = in.readString();
        this.DataType = in.readInt();
        this.RoleType = in.readInt();
        this.PJLX = in.readInt();
        this.limitCount = in.readInt();
        this.orgEvaType = in.readInt();
    }

    /**
     * Android locates this static field by name to unparcel RoleOrCourse objects and arrays.
     */
    public static final Creator<RoleOrCourse> CREATOR = new Creator<RoleOrCourse>() {
        @Override
        public RoleOrCourse createFromParcel(Parcel source) {
            return new RoleOrCourse(source);
        }

        @Override
        public RoleOrCourse[] newArray(int size) {
            return new RoleOrCourse[size];
        }
    };
}
