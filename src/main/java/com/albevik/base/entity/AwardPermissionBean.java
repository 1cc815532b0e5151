/*
 * Carries one award permission setting, mapped from JSON by Gson and sent between components as a
 * Parcel. The setting has a type, a status, an audit mode for creation and a role string. The
 * constant groups below give values for type (1 to 4), status (1 to 4) and audit mode (1 to 3).
 * The setters accept any int and nothing here checks the range. AwardPermissionCoverter stores
 * lists of these beans as one JSON string in a database column.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AwardPermissionBean implements Parcelable {

    public AwardPermissionBean() {
    }

    @SerializedName("SHLX")
    public int createAuditMode;

    /**
     * No annotation, so under Gson's default naming its JSON key is the field name itself. It is
     * the only String field, and it is parcelled last.
     */
    public String RoleStr;

    @SerializedName("SZZT")
    public int awradPermissionStatus;

    @SerializedName("SZLX")
    public int awardPermissionType;


    /**
     * 学生创建
     */
    public static final int PERMISSION_STUDENT_CREATE = 1;
    /**
     * 学生认证
     */
    public static final int PERMISSION_STUDENT_VERTIFY = 2;

    /**
     * 老师创建
     */
    public static final int PERMISSION_TEACHER_CREATE = 3;
    /**
     * 老师认证
     */
    public static final int PERMISSION_TEACHER_VERTIFY = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface AwardPermissionType {

    }

    /**
     * 没有权限开启
     */
    public static final int PERMISSION_STATUS_NONE = 1;
    /**
     * 仅本人
     */
    public static final int PERMISSION_STATUS_ONLY = 2;
    /**
     * 班级负责人
     */
    public static final int PERMISSION_STATUS_LEADER = 3;
    /**
     * 岗位、角色
     */
    public static final int PERMISSION_STATUS_ROLE = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface AwardPermissionStatus {
    }

    /**
     * 不需要审核
     */
    public static final int PERMISSION_AUDIT_NONE = 1;
    /**
     * 班级负责人审核
     */
    public static final int PERMISSION_AUDIT_PARENT = 2;
    /**
     * 审核方式
     */
    public static final int PERMISSION_AUDIT_BOTH = 3;


    @Retention(RetentionPolicy.SOURCE)
    public @interface AwardMode {

    }

    /**
     * Plain accessors from here on. The spelling awradPermissionStatus in the field, getter and
     * setter has to be kept together, since the field name is also the Java side of its JSON
     * mapping.
     */
    public int getAwardPermissionType() {
        return awardPermissionType;
    }

    public int getAwradPermissionStatus() {
        return awradPermissionStatus;
    }

    public int getCreateAuditMode() {
        return createAuditMode;
    }

    public String getRoleStr() {
        return RoleStr;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads back in the write order: type, status, audit mode, then RoleStr. Keep it in step with
     * writeToParcel and the Parcel constructor.
     */
    public void readFromParcel(Parcel dest) {
        this.awardPermissionType = dest.readInt();
        this.awradPermissionStatus = dest.readInt();
        this.createAuditMode = dest.readInt();
        this.RoleStr = dest.readString();
    }

    public void setAwardPermissionType(int awardPermissionType) {
        this.awardPermissionType = awardPermissionType;
    }

    public void setAwradPermissionStatus(int awradPermissionStatus) {
        this.awradPermissionStatus = awradPermissionStatus;
    }

    public void setCreateAuditMode(int createAuditMode) {
        this.createAuditMode = createAuditMode;
    }

    public void setRoleStr(String roleStr) {
        this.RoleStr = roleStr;
    }

    /**
     * Writes the three ints before the string. This order differs from the order the fields are
     * declared in, so the read side follows this method, not the declarations.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.awardPermissionType);
        dest.writeInt(this.awradPermissionStatus);
        dest.writeInt(this.createAuditMode);
        dest.writeString(this.RoleStr);
    }

    /**
     * Used by CREATOR. It has the same read sequence as readFromParcel.
     */
    public AwardPermissionBean(Parcel dest) {
        this.awardPermissionType = dest.readInt();
        this.awradPermissionStatus = dest.readInt();
        this.createAuditMode = dest.readInt();
        this.RoleStr = dest.readString();
    }

    public static final Creator<AwardPermissionBean> CREATOR = new Creator<AwardPermissionBean>() {
        @Override
        public AwardPermissionBean createFromParcel(Parcel in) {
            return new AwardPermissionBean(in);
        }

        @Override
        public AwardPermissionBean[] newArray(int size) {
            return new AwardPermissionBean[size];
        }
    };
}
