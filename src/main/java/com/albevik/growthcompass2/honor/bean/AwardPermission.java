/*
 * Holds four permission codes that Gson reads from the JSON keys JLQX, SHQX, JSJLQX and JSSHQX. It
 * can be written to and rebuilt from a Parcel. The int constants give the code values. The two
 * @IntDef annotations let lint check parameters or fields marked with them; with SOURCE retention
 * they are dropped after compilation and check nothing at runtime. The Parcel write and read
 * handle the four ints in one fixed order: create, audit, advance create, advance audit.
 */
package com.albevik.growthcompass2.honor.bean;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.IntDef;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AwardPermission implements Parcelable {
    /**
     * PermissionType 权限类型 1：无权限 2：指定班级适用 4：全部适用
     */
    public static final int NONE = 1;
    /**
     * In this group the values go 1, 2, 4; no constant takes the value 3.
     */
    public static final int SELE = 2;
    public static final int ALL = 4;

    @IntDef({NONE, SELE, ALL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionType {
    }

    /**
     * AuditPermissionType 审核权限类型 1：无权限 2：指定班级适用 3：关联班级（班主任，年级长）4:关联班级和指定班级适用
     */
    public static final int AUDIT_NONE = 1;
    public static final int AUDIT_NOT = 2;
    public static final int AUDIT_LEADER = 3;
    /**
     * RELATED has the same value 3 as AUDIT_LEADER, so the two names cannot be told apart at
     * runtime, and a switch cannot list both as separate cases.
     */
    public static final int RELATED= 3;
    public static final int AUDIT_ALL = 4;

    @IntDef({AUDIT_NONE, AUDIT_NOT, RELATED, AUDIT_ALL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AuditPermissionType {
    }

    /**
     * JLQX : 0
     * SHQX : 0
     * JSJLQX : 0
     * JSSHQX : 0
     */

    @SerializedName("JLQX")
    private int createPermission;
    @SerializedName("SHQX")
    private int auditPermission;
    @SerializedName("JSJLQX")
    private int advanceCreatePermission;
    @SerializedName("JSSHQX")
    private int advanceAuditPermission;

    /**
     * Uses a new Gson instance per call. A key missing from the JSON leaves its code at 0, which
     * matches none of the constants, and malformed JSON throws JsonSyntaxException.
     */
    public static AwardPermission objectFromData(String str) {

        return new Gson().fromJson(str, AwardPermission.class);
    }

    /**
     * Gson builds instances through this constructor, so every code starts at 0 until set.
     */
    public AwardPermission() {
    }

    public int getAdvanceAuditPermission() {
        return advanceAuditPermission;
    }

    public int getAdvanceCreatePermission() {
        return advanceCreatePermission;
    }

    public int getAuditPermission() {
        return auditPermission;
    }

    public int getCreatePermission() {
        return createPermission;
    }

    public void setAdvanceAuditPermission(int advanceAuditPermission) {
        this.advanceAuditPermission = advanceAuditPermission;
    }

    public void setAdvanceCreatePermission(int advanceCreatePermission) {
        this.advanceCreatePermission = advanceCreatePermission;
    }

    public void setAuditPermission(int auditPermission) {
        this.auditPermission = auditPermission;
    }

    public void setCreatePermission(int createPermission) {
        this.createPermission = createPermission;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same order, so a change on one side must be
        // mirrored on the other.
        dest.writeInt(this.createPermission);
        dest.writeInt(this.auditPermission);
        dest.writeInt(this.advanceCreatePermission);
        dest.writeInt(this.advanceAuditPermission);
    }

    /**
     * Reads the four ints in write order. For example, written values 1, 4, 2, 1 come back as
     * create 1, audit 4, advance create 2 and advance audit 1.
     */
    public AwardPermission(Parcel in) {
        this.createPermission = in.readInt();
        this.auditPermission = in.readInt();
        this.advanceCreatePermission = in.readInt();
        this.advanceAuditPermission = in.readInt();
    }

    public static final Creator<AwardPermission> CREATOR = new Creator<AwardPermission>() {
        @Override
        public AwardPermission createFromParcel(Parcel source) {
            return new AwardPermission(source);
        }

        @Override
        public AwardPermission[] newArray(int size) {
            return new AwardPermission[size];
        }
    };
}
