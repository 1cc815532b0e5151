/*
 * Holds one zone feed entry read from JSON by Gson. Gson maps fields by their names, so each
 * capitalised field name is the JSON key it fills. Most members are plain accessors. getAttachment
 * and getIndexDataList parse the JSON text stored in AttachMent and IndexData into lists on every
 * call, and the List overload of setAttachMent writes such text back. The MSG_ constants and the
 * MsgType annotation give the seven message kinds the MsgType field may hold.
 */
package com.albevik.grwothcompass4.zone.bean;

import android.text.TextUtils;

import androidx.annotation.IntDef;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.albevik.base.entity.Attachment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.List;

public class ZoneBean {
    /**
     * Codes 1 to 7 are the only values the MsgType annotation admits, so a new message kind needs
     * a constant here and an entry in the IntDef list below.
     */
    public static final int MSG_LOG = 1;
    public static final int MSG_ALBUM = 2;
    public static final int MSG_AWARD_PERSON = 3;
    public static final int MSG_AWARD_CLASS = 4;
    public static final int MSG_ACTIVE = 5;
    public static final int MSG_NOTICE = 6;
    public static final int MSG_EVALUATE = 7;

    /**
     * With source retention, lint checks this only on annotated parameters and return values;
     * nothing enforces it at run time, so Gson can still store any integer in MsgType.
     */
    @IntDef(value = {MSG_LOG, MSG_ALBUM, MSG_AWARD_PERSON, MSG_AWARD_CLASS, MSG_ACTIVE, MSG_NOTICE, MSG_EVALUATE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MsgType {
    }

    private String ActivityId;
    private String ActivityLogo;
    private String ActivityName;
    /**
     * Holds JSON array text rather than objects; read it as a list through getAttachment.
     */
    private String AttachMent;
    private String AwardLevelId;
    private String AwardLevelName;
    private String ClassId;
    private String Content;
    private String CreateTime;
    private String CreateUserId;
    private String CreateUserName;
    private String CreateUserPhoto;
    private String Id;
    /**
     * JSON text for a list of ZoneIndexBean entries, parsed on demand by getIndexDataList.
     */
    private String IndexData;
    private boolean IsCollect;
    private boolean IsLike;
    private int CollectCount;
    private int LikeCount;
    @MsgType
    private int MsgType;
    private String StudentId;
    private String Title;
    private int UserType;
    private List<String> SnowFlakeIds;

    public static ZoneBean objectFromData(String str) {

        // Returns a new instance filled from str; JSON keys that match no field are ignored, and
        // absent keys leave fields at null, false or 0.
        return new Gson().fromJson(str, ZoneBean.class);
    }

    public String getActivityId() {
        return ActivityId;
    }

    public String getActivityLogo() {
        return ActivityLogo;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public String getAttachMent() {
        return AttachMent;
    }

    public List<Attachment> getAttachment() {
        // The anonymous TypeToken subclass keeps the element type List<Attachment>, which erasure
        // would otherwise drop, so Gson builds Attachment objects instead of maps.
        Type type = new TypeToken<List<Attachment>>() {
        }.getType();
        // Parses afresh on each call, so changes to the returned list are not stored back; a null
        // AttachMent gives null, and malformed text makes Gson throw.
        return new Gson().fromJson(AttachMent, type);
    }

    public String getAwardLevelId() {
        return AwardLevelId;
    }

    public String getAwardLevelName() {
        return AwardLevelName;
    }

    public String getClassId() {
        return ClassId;
    }

    public int getCollectCount() {
        return CollectCount;
    }

    public String getContent() {
        return Content;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public String getCreateUserPhoto() {
        return CreateUserPhoto;
    }

    public String getId() {
        return Id;
    }

    public String getIndexData() {
        return IndexData;
    }

    public List<ZoneIndexBean> getIndexDataList() {
        // Unlike getAttachment, this method catches null and empty text and returns null without
        // calling Gson.
        if (TextUtils.isEmpty(IndexData)) {
            return null;
        }
        Type type = new TypeToken<List<ZoneIndexBean>>() {
        }.getType();
        // Each element is filled through the SerializedName keys declared on ZoneIndexBean.
        return new Gson().fromJson(IndexData, type);
    }

    public int getLikeCount() {
        return LikeCount;
    }

    @MsgType
    public int getMsgType() {
        return MsgType;
    }

    public List<String> getSnowFlakeIds() {
        return SnowFlakeIds;
    }

    public String getStudentId() {
        return StudentId;
    }

    public String getTitle() {
        return Title;
    }

    public int getUserType() {
        return UserType;
    }

    /**
     * The accessor names drop or double the Is prefix (isCollect, setCollect, isIsLike), but the
     * JSON keys stay IsCollect and IsLike because Gson reads the fields directly.
     */
    public boolean isCollect() {
        return IsCollect;
    }

    public boolean isIsLike() {
        return IsLike;
    }

    public void setActivityId(String ActivityId) {
        this.ActivityId = ActivityId;
    }

    public void setActivityLogo(String ActivityLogo) {
        this.ActivityLogo = ActivityLogo;
    }

    public void setActivityName(String ActivityName) {
        this.ActivityName = ActivityName;
    }

    public void setAttachMent(String AttachMent) {
        this.AttachMent = AttachMent;
    }

    public void setAwardLevelId(String AwardLevelId) {
        this.AwardLevelId = AwardLevelId;
    }

    public void setAwardLevelName(String AwardLevelName) {
        this.AwardLevelName = AwardLevelName;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public void setCollect(boolean collect) {
        IsCollect = collect;
    }

    public void setCollectCount(int collectCount) {
        CollectCount = collectCount;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setCreateUserId(String CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public void setCreateUserName(String CreateUserName) {
        this.CreateUserName = CreateUserName;
    }

    public void setCreateUserPhoto(String CreateUserPhoto) {
        this.CreateUserPhoto = CreateUserPhoto;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setIndexData(String IndexData) {
        this.IndexData = IndexData;
    }

    public void setIsLike(boolean IsLike) {
        this.IsLike = IsLike;
    }

    public void setLikeCount(int LikeCount) {
        this.LikeCount = LikeCount;
    }

    public void setMsgType(@MsgType int MsgType) {
        this.MsgType = MsgType;
    }

    public void setSnowFlakeIds(List<String> SnowFlakeIds) {
        this.SnowFlakeIds = SnowFlakeIds;
    }

    public void setStudentId(String StudentId) {
        this.StudentId = StudentId;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public void setAttachMent(List<Attachment> list) {
        // Stores the list as JSON text, replacing any string set before, and getAttachment parses
        // it back; a null list becomes the text null, which reads back as null.
        AttachMent = new Gson().toJson(list);
    }

}
