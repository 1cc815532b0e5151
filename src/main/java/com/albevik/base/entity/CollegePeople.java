/*
 * Represents a person by an id and a name, with a list of EvalutionIndex items and a list of group
 * member strings, and can be passed between Android components as a Parcelable. Only
 * CollegePeopleId, Name, EalvtionindexList, GroupMember and courseName go into a parcel. After
 * unparcelling, userType, remark, head and gender are back at their defaults (0 or null). The
 * @Expose(serialize = false) marks take effect only with a Gson built using
 * excludeFieldsWithoutExposeAnnotation; a default Gson ignores them.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.albevik.base.entity.request.EvalutionIndex;

import java.util.List;

public class CollegePeople implements Parcelable {
    public String CollegePeopleId;
    public String Name;

    /**
     * Sent with writeTypedList and rebuilt with EvalutionIndex.CREATOR; a null list is written as
     * a -1 length and comes back as null.
     */
    public List<EvalutionIndex> EalvtionindexList;

    public List<String> GroupMember;

    /**
     * A null id is stored as an empty string, while the name is kept as given, null included.
     */
    public CollegePeople(String id, String name) {
        CollegePeopleId = null == id ? "" : id;
        Name = name;
    }

    /**
     * 科目名称
     */
    @Expose(serialize = false)
    private String courseName;

    /**
     * 用户类型
     */
    @Expose(serialize = false)
    private int userType;

    /**
     * 手机号/职务
     */
    @Expose(serialize = false)
    private String remark;

    /**
     * 头像
     */
    @Expose(serialize = false)
    private String head;
    /**
     * 0 ：保密、1：男、2：女
     */
    @Expose(serialize = false)
    private int gender;

    public String getCollegePeopleId() {
        return CollegePeopleId;
    }

    public void setCollegePeopleId(String collegePeopleId) {
        CollegePeopleId = collegePeopleId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public List<String> getGroupMember() {
        return GroupMember;
    }

    public void setGroupMember(List<String> groupMember) {
        GroupMember = groupMember;
    }

    public List<EvalutionIndex> getEalvtionindexList() {
        return EalvtionindexList;
    }

    public void setEalvtionindexList(List<EvalutionIndex> ealvtionindexList) {
        EalvtionindexList = ealvtionindexList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here (id, name, index list, member list, courseName) must match the Parcel
     * constructor and readFromParcel, or the fields will be misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CollegePeopleId);
        dest.writeString(this.Name);
        dest.writeTypedList(this.EalvtionindexList);
        dest.writeStringList(this.GroupMember);
        dest.writeString(this.courseName);
    }

    /**
     * Refills an existing instance in the writeToParcel order; userType, remark, head and gender
     * are left as they were.
     */
    public void readFromParcel(Parcel source) {
        this.CollegePeopleId = source.readString();
        this.Name = source.readString();
        this.EalvtionindexList = source.createTypedArrayList(EvalutionIndex.CREATOR);
        this.GroupMember = source.createStringArrayList();
        this.courseName = source.readString();
    }

    /**
     * Alias of setName, writing the same Name field.
     */
    public void setPeopleName(String name) {
        Name = name;
    }

    public String getPeopleName() {
        return Name;
    }

    /**
     * Prints only the id; the name and lists are left out.
     */
    @Override
    public String toString() {
        return "CollegePeople{" +
                "CollegePeopleId='" + CollegePeopleId + '\'' +
                '}';
    }

    /**
     * Unlike the two-argument constructor, this leaves CollegePeopleId null rather than an empty
     * string.
     */
    public CollegePeople() {
    }

    /**
     * Same read sequence as readFromParcel, used by CREATOR.
     */
    public CollegePeople(Parcel in) {
        this.CollegePeopleId = in.readString();
        this.Name = in.readString();
        this.EalvtionindexList = in.createTypedArrayList(EvalutionIndex.CREATOR);
        this.GroupMember = in.createStringArrayList();
        this.courseName = in.readString();
    }

    public static final Creator<CollegePeople> CREATOR = new Creator<CollegePeople>() {
        @Override
        public CollegePeople createFromParcel(Parcel source) {
            return new CollegePeople(source);
        }

        @Override
        public CollegePeople[] newArray(int size) {
            return new CollegePeople[size];
        }
    };
}
