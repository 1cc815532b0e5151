/*
 * Describes one group record: ids, names, grade, counts, term and course links, a cache version
 * and two status codes. As a Parcelable it can cross Android component and process boundaries.
 * writeToParcel emits seventeen values in a fixed order, and both the Parcel constructor (reached
 * through CREATOR) and readFromParcel must read them back in exactly that order. Gson annotations
 * bind the two status ints to the keys SYZT and SFSC, and isEnable folds them into one flag.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class GroupEntity implements Parcelable {
    /**
     * Eight fields (SchoolId, Logo, EIdOrCId, UserId, GroupType, TermId, CourseId, cacheVersion)
     * are public. They can be changed directly without their setters, while the rest are reachable
     * only through accessors.
     */
    private String Id;
    /**
     * 学校Id
     */
    public String SchoolId;

    /**
     * 名称
     */
    private String Name;

    /**
     * Unlike its neighbours this name starts lowercase, so a name-based JSON mapping looks for the
     * key classId.
     */
    private String classId;

    /**
     * 别名
     */
    private String Alias;

    /**
     * 所在年级
     */
    private int GradeNumber;

    /**
     * 级别
     */
    private int Hierarchy;

    /**
     * logo
     */
    public String Logo;

    /**
     * 班级内人数
     */
    private int Number;

    /**
     * 行政班id或教学班id
     */
    public String EIdOrCId;
    //班主任id
    public String UserId;
    /**
     * 分组类型
     */
    public int GroupType;

    //学期
    public String TermId;
    //课程id
    public String CourseId;

    //缓存版本号
    public String cacheVersion;

    /**
     * Status code read from the key SYZT; isEnable treats the value 2 as disabled.
     */
    @SerializedName("SYZT")
    private int isEnable;//启用状态

    /**
     * Read from the key SFSC; isEnable treats the value 1 as deleted.
     */
    @SerializedName("SFSC")
    private int isDelete;//是否删除


    public String getAlias() {
        return Alias;
    }

    public String getCacheVersion() {
        // Null and empty both become "0", so callers always get a non-empty string. For example,
        // an entity built with the no-arg constructor reports "0".
        if (TextUtils.isEmpty(cacheVersion)) {
            return "0";
        }
        return cacheVersion;
    }

    public String getClassId() {
        return classId;
    }

    public String getCourseId() {
        return CourseId;
    }

    public String getEIdOrCId() {
        return EIdOrCId;
    }

    public int getGradeNumber() {
        return GradeNumber;
    }

    public int getGroupType() {
        return GroupType;
    }

    public int getHierarchy() {
        return Hierarchy;
    }

    public String getId() {
        return Id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public String getLogo() {
        return Logo;
    }

    public String getName() {
        return Name;
    }

    public int getNumber() {
        return Number;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getTermId() {
        return TermId;
    }

    public String getUserId() {
        return UserId;
    }

    /**
     * True unless isDelete is 1 or the SYZT status is 2, and any other values, including the
     * default 0 for both, count as enabled. For example, isDelete 0 with isEnable 2 gives false,
     * while isDelete 0 with isEnable 1 gives true.
     */
    public boolean isEnable() {
        return !(isDelete == 1 || isEnable == 2);
    }

    /**
     * Refills this existing instance in place. A Parcel carries no field names, so the reads must
     * follow writeToParcel's order exactly; a shifted read would put a string's bytes where an int
     * is expected.
     */
    public void readFromParcel(Parcel in) {
        Id = in.readString();
        SchoolId = in.readString();
        Name = in.readString();
        classId = in.readString();
        Alias = in.readString();
        GradeNumber = in.readInt();
        Hierarchy = in.readInt();
        Logo = in.readString();
        Number = in.readInt();
        EIdOrCId = in.readString();
        UserId = in.readString();
        GroupType = in.readInt();
        TermId = in.readString();
        CourseId = in.readString();
        cacheVersion = in.readString();
        isEnable = in.readInt();
        isDelete = in.readInt();
    }

    public void setAlias(String alias) {
        Alias = alias;
    }

    public void setCacheVersion(String cacheVersion) {
        this.cacheVersion = cacheVersion;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public void setEIdOrCId(String EIdOrCId) {
        this.EIdOrCId = EIdOrCId;
    }

    public void setGradeNumber(int gradeNumber) {
        GradeNumber = gradeNumber;
    }

    public void setGroupType(int groupType) {
        GroupType = groupType;
    }

    public void setHierarchy(int hierarchy) {
        Hierarchy = hierarchy;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setTermId(String termId) {
        TermId = termId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    @Override
    public String toString() {
        // Prints twelve fields. classId, CourseId, cacheVersion and the two status codes do not
        // appear in the output.
        return "GroupEntity{" +
                "Id='" + Id + '\'' +
                ", SchoolId='" + SchoolId + '\'' +
                ", Name='" + Name + '\'' +
                ", Alias='" + Alias + '\'' +
                ", GradeNumber=" + GradeNumber +
                ", Hierarchy=" + Hierarchy +
                ", Logo='" + Logo + '\'' +
                ", Number=" + Number +
                ", EIdOrCId='" + EIdOrCId + '\'' +
                ", UserId='" + UserId + '\'' +
                ", GroupType=" + GroupType +
                ", TermId='" + TermId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel in, int flags) {
        // Strings and ints are interleaved here. Any field added must go in at the same position
        // in readFromParcel and in the Parcel constructor.
        in.writeString(Id);
        in.writeString(SchoolId);
        in.writeString(Name);
        in.writeString(classId);
        in.writeString(Alias);
        in.writeInt(GradeNumber);
        in.writeInt(Hierarchy);
        in.writeString(Logo);
        in.writeInt(Number);
        in.writeString(EIdOrCId);
        in.writeString(UserId);
        in.writeInt(GroupType);
        in.writeString(TermId);
        in.writeString(CourseId);
        in.writeString(cacheVersion);
        in.writeInt(isEnable);
        in.writeInt(isDelete);
    }

    /**
     * Android looks up this static CREATOR to rebuild GroupEntity objects and arrays from a
     * Parcel. createFromParcel delegates to the Parcel constructor, and newArray only allocates.
     */
    public static final Creator<GroupEntity> CREATOR = new Creator<GroupEntity>() {
        @Override
        public GroupEntity createFromParcel(Parcel in) {
            return new GroupEntity(in);
        }

        @Override
        public GroupEntity[] newArray(int size) {
            return new GroupEntity[size];
        }
    };

    /**
     * Leaves strings null and ints 0; Gson can use this constructor when it parses JSON.
     */
    public GroupEntity() {
    }

    /**
     * Repeats readFromParcel's read sequence. The two must stay identical to each other and to
     * writeToParcel.
     */
    public GroupEntity(Parcel in) {
        Id = in.readString();
        SchoolId = in.readString();
        Name = in.readString();
        classId = in.readString();
        Alias = in.readString();
        GradeNumber = in.readInt();
        Hierarchy = in.readInt();
        Logo = in.readString();
        Number = in.readInt();
        EIdOrCId = in.readString();
        UserId = in.readString();
        GroupType = in.readInt();
        this.TermId = in.readString();
        CourseId = in.readString();
        cacheVersion = in.readString();
        isEnable = in.readInt();
        isDelete = in.readInt();
    }

    /**
     * Sets all seventeen fields, taking them in the same order as the parcel layout.
     */
    public GroupEntity(String Id, String SchoolId, String Name, String classId, String Alias, int GradeNumber, int Hierarchy, String Logo, int Number, String EIdOrCId,
                       String UserId, int GroupType, String TermId, String CourseId, String cacheVersion, int isEnable, int isDelete) {
        this.Id = Id;
        this.SchoolId = SchoolId;
        this.Name = Name;
        this.classId = classId;
        this.Alias = Alias;
        this.GradeNumber = GradeNumber;
        this.Hierarchy = Hierarchy;
        this.Logo = Logo;
        this.Number = Number;
        this.EIdOrCId = EIdOrCId;
        this.UserId = UserId;
        this.GroupType = GroupType;
        this.TermId = TermId;
        this.CourseId = CourseId;
        this.cacheVersion = cacheVersion;
        this.isEnable = isEnable;
        this.isDelete = isDelete;
    }



}
