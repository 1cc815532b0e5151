/*
 * Holds one comment-settings record parsed from JSON with Gson. Annotations map short wire keys
 * onto readable field names, and schoolId is matched by its own name. The on/off state arrives as
 * a string, which isEnable turns into a boolean by exact comparison with ENABLE. The int constants
 * give named values, tagged by two source-only annotations.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GrowthCommentSetEntity {

    /**
     * The TYPE_ and STATUS_ constants share the value 1, so a bare int does not show which set it
     * belongs to.
     */
    public static final int TYPE_ENABLE = 0;
    public static final int TYPE_DISABLE = 1;
    public static final int STATUS_CLASS = 1;
    public static final int STATUS_GROUP = 2;

    /**
     * Status and Type have SOURCE retention and no members, so they exist only in source and
     * vanish at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    private static final String ENABLE = "enable";
    private static final String DISABLE = "disable";

    @SerializedName("Id")
    private int id;
    @SerializedName("FJSX")
    private String enable;
    @SerializedName("XZSZ")
    private int countType;
    @SerializedName("HPZT")
    private int status;
    @SerializedName("ZP")
    private String zp;
    @SerializedName("SP")
    private String sp;
    @SerializedName("HP")
    private String hp;
    private String schoolId;

    /**
     * Builds an instance through Gson. A null or empty string yields null, and malformed JSON
     * throws a JsonSyntaxException.
     */
    public static GrowthCommentSetEntity objectFromData(String str) {

        return new Gson().fromJson(str, GrowthCommentSetEntity.class);
    }

    public GrowthCommentSetEntity(int id, String enable, int countType, int status,
            String zp, String sp, String hp, String schoolId) {
        this.id = id;
        this.enable = enable;
        this.countType = countType;
        this.status = status;
        this.zp = zp;
        this.sp = sp;
        this.hp = hp;
        this.schoolId = schoolId;
    }

    public GrowthCommentSetEntity() {
    }

    public int getCountType() {
        return countType;
    }

    public String getEnable() {
        return enable;
    }

    public String getHp() {
        return hp;
    }

    public int getId() {
        return id;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSp() {
        return sp;
    }

    public int getStatus() {
        return status;
    }

    public String getZp() {
        return zp;
    }

    public boolean isEnable() {
        // Null and empty map to false before equals runs, so a missing FJSX value cannot cause a
        // NullPointerException.
        if (TextUtils.isEmpty(enable)) {
            return false;
        }
        // The comparison is case-sensitive: "enable" gives true, while "Enable", "disable" or any
        // other text gives false.
        return enable.equals(ENABLE);
    }

    public void setCountType(int countType) {
        this.countType = countType;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setZp(String zp) {
        this.zp = zp;
    }
}
