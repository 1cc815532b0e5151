/*
 * Carries the parameters of a zone request: school, class, term and user identifiers, post
 * content, picture and id lists, and action, execution and message type codes. Every field has a
 * plain getter and setter, except setTermYearStr, which also overwrites TermYear. Because the
 * class is Parcelable, an instance can be written to a Parcel and rebuilt from it, so
 * writeToParcel and the Parcel constructor must handle the same fields in the same order.
 */
package com.albevik.grwothcompass4.zone.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.albevik.base.entity.BaseBean;

import java.util.List;

public class ZoneRequest extends BaseBean implements Parcelable {

    private String Id;
    private String SchCode;
    private String ClassId;
    private String TermId;
    private String TermEndTime;
    private String StudentId;
    private String SchoolId;
    private String UserId;
    private String UserName;
    private String UserPhoto;
    private int UserType;
    private String Content;
    private List<String> Pictures;
    /**
     * Elements are AlbumDeleteBean objects parcelled through that class's CREATOR, so
     * AlbumDeleteBean must stay Parcelable.
     */
    private List<AlbumDeleteBean> Ids;
    private List<String> ClassIds;
    private String TermYearStr;
    private String TermYear;
    private int ActionType;
    private int ExcuteType;
    private List<String> SnowFlakeIds;
    /**
     * Holds one of the ZoneBean MSG_ codes, as the annotations on its getter and setter require.
     */
    private int MsgType;
    //学年
    private String SSXN;

    //查询学年类型
    private int XQLX;

    /**
     * Leaves every reference field null and every int 0 until it is set.
     */
    public ZoneRequest() {
    }

    public int getActionType() {
        return ActionType;
    }

    public String getClassId() {
        return ClassId;
    }

    public List<String> getClassIds() {
        return ClassIds;
    }

    public String getContent() {
        return Content;
    }

    public int getExcuteType() {
        return ExcuteType;
    }

    public String getId() {
        return Id;
    }

    public List<AlbumDeleteBean> getIds() {
        return Ids;
    }

    @ZoneBean.MsgType
    public int getMsgType() {
        return MsgType;
    }

    public List<String> getPictures() {
        return Pictures;
    }

    public String getSSXN() {
        return SSXN;
    }

    public String getSchCode() {
        return SchCode;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public List<String> getSnowFlakeIds() {
        return SnowFlakeIds;
    }

    public String getStudentId() {
        return StudentId;
    }

    public String getTermEndTime() {
        return TermEndTime;
    }

    public String getTermId() {
        return TermId;
    }

    public String getTermYear() {
        return TermYear;
    }

    public String getTermYearStr() {
        return TermYearStr;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUserPhoto() {
        return UserPhoto;
    }

    public int getUserType() {
        return UserType;
    }

    public int getXQLX() {
        return XQLX;
    }

    public void setActionType(int ActionType) {
        this.ActionType = ActionType;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public void setClassIds(List<String> ClassIds) {
        this.ClassIds = ClassIds;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setExcuteType(int ExcuteType) {
        this.ExcuteType = ExcuteType;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setIds(List<AlbumDeleteBean> Ids) {
        this.Ids = Ids;
    }

    public void setMsgType(@ZoneBean.MsgType int MsgType) {
        this.MsgType = MsgType;
    }

    public void setPictures(List<String> Pictures) {
        this.Pictures = Pictures;
    }

    public void setSSXN(String SSXN) {
        this.SSXN = SSXN;
    }

    public void setSchCode(String SchCode) {
        this.SchCode = SchCode;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setSnowFlakeIds(List<String> SnowFlakeIds) {
        this.SnowFlakeIds = SnowFlakeIds;
    }

    public void setStudentId(String StudentId) {
        this.StudentId = StudentId;
    }

    public void setTermEndTime(String TermEndTime) {
        this.TermEndTime = TermEndTime;
    }

    public void setTermId(String TermId) {
        this.TermId = TermId;
    }

    public void setTermYear(String TermYear) {
        this.TermYear = TermYear;
    }

    public void setTermYearStr(String TermYearStr) {
        this.TermYearStr = TermYearStr;
        // Also copies the value into TermYear, so a setTermYear call made before this one is lost;
        // call setTermYear afterwards if the two must differ.
        this.TermYear=TermYearStr;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setUserPhoto(String UserPhoto) {
        this.UserPhoto = UserPhoto;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public void setXQLX(int XQLX) {
        this.XQLX = XQLX;
    }


    /**
     * Returning 0 flags no special contents, such as file descriptors, in the parcelled data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.Id);
        parcel.writeString(this.SchCode);
        parcel.writeString(this.ClassId);
        parcel.writeString(this.TermId);
        parcel.writeString(this.TermEndTime);
        parcel.writeString(this.StudentId);
        parcel.writeString(this.SchoolId);
        parcel.writeString(this.UserId);
        parcel.writeString(this.UserName);
        parcel.writeString(this.Content);
        // writeStringList accepts null, and the matching createStringArrayList returns null, so
        // unset lists survive the round trip as null.
        parcel.writeStringList(this.Pictures);
        // Writes each AlbumDeleteBean through its own writeToParcel; createTypedArrayList in the
        // constructor rebuilds them with AlbumDeleteBean.CREATOR.
        parcel.writeTypedList(this.Ids);
        parcel.writeStringList(this.ClassIds);
        parcel.writeString(this.TermYearStr);
        parcel.writeString(this.TermYear);
        parcel.writeInt(this.ActionType);
        parcel.writeInt(this.ExcuteType);
        parcel.writeStringList(this.SnowFlakeIds);
        parcel.writeInt(this.MsgType);
        parcel.writeString(this.SSXN);
        parcel.writeInt(this.XQLX);
        parcel.writeString(this.UserPhoto);
        parcel.writeInt(this.UserType);
    }

    /**
     * A Parcel stores no field names, so one misplaced read shifts every later value; for example,
     * reading UserType before UserPhoto would read a string slot as an int.
     */
    public ZoneRequest(Parcel in) {
        Id = in.readString();
        SchCode = in.readString();
        ClassId = in.readString();
        TermId = in.readString();
        TermEndTime = in.readString();
        StudentId = in.readString();
        SchoolId = in.readString();
        UserId = in.readString();
        UserName = in.readString();
        Content = in.readString();
        Pictures = in.createStringArrayList();
        Ids = in.createTypedArrayList(AlbumDeleteBean.CREATOR);
        ClassIds = in.createStringArrayList();
        TermYearStr = in.readString();
        TermYear = in.readString();
        ActionType = in.readInt();
        ExcuteType = in.readInt();
        SnowFlakeIds = in.createStringArrayList();
        MsgType = in.readInt();
        SSXN = in.readString();
        XQLX = in.readInt();
        UserPhoto=in.readString();
        UserType=in.readInt();
    }

    /**
     * Android looks up this static field by name when unparcelling; createFromParcel delegates to
     * the Parcel constructor, and newArray only sizes an empty array.
     */
    public static final Creator<ZoneRequest> CREATOR = new Creator<ZoneRequest>() {
        @Override
        public ZoneRequest createFromParcel(Parcel in) {
            return new ZoneRequest(in);
        }

        @Override
        public ZoneRequest[] newArray(int size) {
            return new ZoneRequest[size];
        }
    };
}
