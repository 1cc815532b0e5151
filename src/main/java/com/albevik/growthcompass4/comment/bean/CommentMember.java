/*
 * Represents one member of a comment roster, parsed from JSON with Gson and ordered through its
 * IndexEntity base. Photo, thumbnail, code and name come from short keys: ZP, ZPSLT, XH and XM.
 * The teacher, student and self comment types come from SP, XP and ZI. Fields without an
 * annotation, such as Id, comment, gender and commentedUserId, are read from keys equal to their
 * names.
 */
package com.albevik.growthcompass4.comment.bean;

import app.index.model.IndexEntity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CommentMember extends IndexEntity {
    /**
     * Two status values, 1 and 2. An int's default of 0 matches neither.
     */
    public static final int STATUS_COMMENTED = 1;
    public static final int STATUS_NONE = 2;

    @SerializedName("XH")
    private String code;
    private String Id;
    @SerializedName("ZP")
    private String photo;
    @SerializedName("ZPSLT")
    private String thumbnail;
    @SerializedName("XM")
    private String Name;

    private String comment;
    private int gender;

    @CommentStatus
    private int systemCommentType;

    @SerializedName("SP")
    private int teacherCommentType;

    @SerializedName("XP")
    private int studentCommentType;

    @SerializedName("ZI")
    private int selfCommentType;

    private String commentedUserId;

    /**
     * 是否是首字母标题
     */
    public boolean isChar;
    /**
     * 是否是分割线
     */
    public boolean isDivider;

    public static CommentMember objectFromData(String str) {

        return new Gson().fromJson(str, CommentMember.class);
    }

    public String getCode() {
        return code;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentedUserId() {
        return commentedUserId;
    }

    public int getGender() {
        return gender;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    /**
     * Supplies Name as the value IndexEntity orders by. A member parsed without an XM key passes
     * null here.
     */
    @Override
    public String getOrderName() {
        return Name;
    }

    public String getPhoto() {
        return photo;
    }

    public int getSelfCommentType() {
        return selfCommentType;
    }

    public int getStudentCommentType() {
        return studentCommentType;
    }

    public int getSystemCommentType() {
        return systemCommentType;
    }

    public int getTeacherCommentType() {
        return teacherCommentType;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * Both flags default to false, so a parsed member is an ordinary row until a caller sets them.
     */
    public boolean isChar() {
        return isChar;
    }

    public void setChar(boolean aChar) {
        isChar = aChar;
    }

    public boolean isDivider() {
        return isDivider;
    }

    public void setDivider(boolean divider) {
        isDivider = divider;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentedUserId(String commentedUserId) {
        this.commentedUserId = commentedUserId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSelfCommentType(int selfCommentType) {
        this.selfCommentType = selfCommentType;
    }

    public void setStudentCommentType(int studentCommentType) {
        this.studentCommentType = studentCommentType;
    }

    public void setSystemCommentType(int systemCommentType) {
        this.systemCommentType = systemCommentType;
    }

    public void setTeacherCommentType(int teacherCommentType) {
        this.teacherCommentType = teacherCommentType;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * A source-retention marker with no members. It is dropped at compile time and does not limit
     * which ints systemCommentType may hold.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommentStatus {
    }
}
