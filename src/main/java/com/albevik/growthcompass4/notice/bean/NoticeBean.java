/*
 * Represents one notice, read from JSON by objectFromData and passed between Android components as
 * a Parcelable. Gson maps short keys to readable field names through @SerializedName, while Id,
 * BZ, FJBS, ReadStatus, isCreator, FJList and AttendList use their own names as keys.
 * writeToParcel and the Parcel constructor are a pair that must list the same fields in the same
 * order, including the two nested lists whose element classes supply their own CREATOR.
 */
package com.albevik.growthcompass4.notice.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.Attachment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class NoticeBean implements Parcelable {
    public static final int TYPE_NOTICE = 1;
    public static final int TYPE_QUESTION = 2;
    public static final int TYPE_OTHER = 3;


    private String BZ;


    @SerializedName("CJR")
    private String createUserId;


    @SerializedName("CJSJ")
    private String createTime;


    @SerializedName("SSXQ")
    private String termId;


    @SerializedName("SSXX")
    private String schoolId;


    private String Id;


    @SerializedName("BT")
    private String title;


    @SerializedName("NR")
    private String content;


    /**
     * receiveType, noticeType, isDraft, sendType and isDelete are ints, so a missing JSON key
     * reads as 0, a value none of the TYPE_ constants use.
     */
    @SerializedName("JSDXLX")
    private int receiveType;


    @SerializedName("XXFL")
    private int noticeType;


    @SerializedName("SFCG")
    private int isDraft;


    @SerializedName("FSLX")
    private int sendType;


    @SerializedName("FSSJ")
    private String sendTime;


    @SerializedName("SFSC")
    private int isDelete;



    /**
     * readCount and unReadCount are taken straight from the JSON and are never recomputed from
     * AttendList here, so they need not match its size.
     */
    @SerializedName("YDS")
    private int readCount;



    @SerializedName("WDS")
    private int unReadCount;



    private String FJBS;



    private int ReadStatus;


    /**
     * A boolean named isCreator gives Gson the key isCreator and the accessor pair isCreator() and
     * setCreator(). In a Parcel it travels as a single byte.
     */
    private boolean isCreator;


    /**
     * Stays null when its key is absent from the JSON, so it must be null-checked before
     * iterating. The same holds for AttendList.
     */
    private List<Attachment> FJList;


    /**
     * Public as well as exposed through a getter and setter, so other code can replace or mutate
     * it without calling setAttendList.
     */
    public List<NoticeReceiveBean> AttendList;

    /**
     * Builds a new Gson per call, and invalid JSON throws JsonSyntaxException.
     */
    public static NoticeBean objectFromData(String str) {

        return new Gson().fromJson(str, NoticeBean.class);
    }

    public List<NoticeReceiveBean> getAttendList() {
        return AttendList;
    }

    public String getBZ() {
        return BZ;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getFJBS() {
        return FJBS;
    }

    public List<Attachment> getFJList() {
        return FJList;
    }

    public String getId() {
        return Id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsDraft() {
        return isDraft;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getReadStatus() {
        return ReadStatus;
    }

    public int getReceiveType() {
        return receiveType;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getSendType() {
        return sendType;
    }

    public String getTermId() {
        return termId;
    }

    public String getTitle() {
        return title;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public boolean isCreator() {
        return isCreator;
    }

    public void setAttendList(List<NoticeReceiveBean> attendList) {
        AttendList = attendList;
    }

    public void setBZ(String BZ) {
        this.BZ = BZ;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreator(boolean creator) {
        isCreator = creator;
    }

    public void setFJBS(String FJBS) {
        this.FJBS = FJBS;
    }

    public void setFJList(List<Attachment> FJList) {
        this.FJList = FJList;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsDraft(int isDraft) {
        this.isDraft = isDraft;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setReadStatus(int ReadStatus) {
        this.ReadStatus = ReadStatus;
    }

    public void setReceiveType(int receiveType) {
        this.receiveType = receiveType;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface NoticeType {
    }


    public static final Creator<NoticeBean> CREATOR = new Creator<NoticeBean>() {
        @Override
        public NoticeBean createFromParcel(Parcel in) {
            return new NoticeBean(in);
        }

        @Override
        public NoticeBean[] newArray(int size) {
            return new NoticeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(BZ);
        dest.writeString(createUserId);
        dest.writeString(createTime);
        dest.writeString(termId);
        dest.writeString(schoolId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(receiveType);
        dest.writeInt(noticeType);
        dest.writeInt(isDraft);
        dest.writeInt(sendType);
        dest.writeString(sendTime);
        dest.writeInt(isDelete);
        dest.writeString(FJBS);
        dest.writeInt(ReadStatus);
        dest.writeInt(readCount);
        dest.writeInt(unReadCount);
        // Every element must be Parcelable. For a null list, writeTypedList records a length of
        // -1, which createTypedArrayList turns back into null rather than an empty list.
        dest.writeTypedList(FJList);
        dest.writeTypedList(AttendList);
        // Encodes the flag as 1 or 0. For example, true goes out as 1 and comes back true through
        // the != 0 test in the constructor.
        dest.writeByte((byte) (isCreator?1:0));

    }

    /**
     * Reads mirror writeToParcel one for one. If the two sides fall out of step, every later value
     * lands in the wrong field, and a string read where an int was written corrupts the rest.
     */
    public NoticeBean(Parcel in) {
        Id = in.readString();
        BZ = in.readString();
        createUserId = in.readString();
        createTime = in.readString();
        termId = in.readString();
        schoolId = in.readString();
        title = in.readString();
        content = in.readString();
        receiveType = in.readInt();
        noticeType = in.readInt();
        isDraft = in.readInt();
        sendType = in.readInt();
        sendTime = in.readString();
        isDelete = in.readInt();
        FJBS = in.readString();
        ReadStatus = in.readInt();
        readCount = in.readInt();
        unReadCount = in.readInt();
        // Attachment.CREATOR and NoticeReceiveBean.CREATOR rebuild each element to match the
        // writeTypedList calls, and the list returned is an ArrayList.
        FJList = in.createTypedArrayList(Attachment.CREATOR);
        AttendList = in.createTypedArrayList(NoticeReceiveBean.CREATOR);
        isCreator = in.readByte() != 0;
    }

    /**
     * Lets Gson and other code create a blank notice; every field then starts as null, 0 or false.
     */
    public NoticeBean() {
    }
}
