/*
 * Describes one student both as a Gson-readable JSON record and as an Android Parcelable, and adds
 * list-screen state (selection, score, check, divider and first-letter flags) on top of the
 * IndexEntity base. JSON enters through objectFromData. Parcel data enters through the Parcel
 * constructor (which CREATOR uses) or through readFromParcel, and leaves through writeToParcel.
 * Those three must list the same fields in the same order with the same types. isEnable and
 * isCollectFace turn the numeric status fields SFSC, SYZT and SFCJRL into yes/no answers.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.index.model.IndexEntity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Several fields are public and also have getters and setters, so ClassId, GradeId, SchoolId, XH,
 * SFSC, SYZT and the others can be changed directly or through accessors; both routes touch the
 * same storage.
 */
public class StudentEntity extends IndexEntity implements Parcelable {
    /**
     * 学生列表返回entity
     */
    @Expose
    private String uniqueId;
    @Expose
    private String Id;   //学生id
    /**
     * The JSON keys EWM, XBM, ZP, JZZH and SJHM are mapped onto renamed fields here.
     * StudentAddedResponse stores the same key names under its own fields, so a payload using
     * those keys fills both classes.
     */
    @Expose
    @SerializedName("EWM")
    private String qrCodeId;  //学生二维码ID
    @Expose
    private String Name;  //学生名称
    @Expose
    private String GroupId;   //班级分组ID
    /**
     * As a primitive int, an absent XBM key leaves 0, which the note above treats as a real gender
     * code. Absence and that code therefore look the same.
     */
    @Expose
    @SerializedName("XBM")
    private int gender; //性别代码:0女1男
    @Expose
    @SerializedName("ZP")
    private String photo; //学生照片
    @Expose
    public String ClassId;  //班级ID
    @Expose
    public String GradeId;  //年级ID
    @Expose
    public String SchoolId; //学校ID
    @Expose
    public String CurriculaId;  //学科ID
    @Expose
    public String XH; //学号
    @Expose
    public String IdCode; //身份证或者学籍号
    @Expose
    public int SFSC;    //是否删除1：已删除
    @Expose
    public int SYZT;    //使用状态，1休学，2转学，3毕业
    @Expose
    @SerializedName("JZZH")
    private String patriarchAccountNumber;    //家长账号
    @Expose
    @SerializedName("SJHM")
    private String patriarchPhoneNumber;    //家长手机号
    /**
     * These UI flags are not meant as JSON data, and an expose-only Gson skips them in both
     * directions. They are still carried through the Parcel, as bytes or, for score, a double.
     */
    @Expose(serialize = false, deserialize = false)
    public boolean isSelect;
    @Expose
    public String termYear;
    @Expose
    public int SourceType;  //数据来源1：读取学生表  2：读取自定义表
    @Expose
    public int userType;
    @Expose(serialize = false, deserialize = false)
    public double score;

    @Expose(serialize = false, deserialize = false)
    public boolean isCheck; //返回排名界面checkbox
    @Expose(serialize = false, deserialize = false)
    public boolean isDivider; //排名界面右侧滑动条些配置, 自己班级下面需要分割
    @Expose(serialize = false, deserialize = false)
    public boolean isChar; //首字母排序
    public String cacheVersion;
    /**
     * Face-capture flag read by isCollectFace. It is written to and read from the Parcel after
     * cacheVersion.
     */
    private int SFCJRL;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getCacheVersion() {
        return cacheVersion;
    }

    public void setCacheVersion(String cacheVersion) {
        this.cacheVersion = cacheVersion;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isDivider() {
        return isDivider;
    }

    public void setDivider(boolean divider) {
        isDivider = divider;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        this.GroupId = groupId;
    }

    public String getTermYear() {
        return termYear;
    }

    public void setTermYear(String termYear) {
        this.termYear = termYear;
    }

    public int getSourceType() {
        return SourceType;
    }

    public void setSourceType(int SourceType) {
        this.SourceType = SourceType;
    }

    public int getSFSC() {
        return SFSC;
    }

    public void setSFSC(int SFSC) {
        this.SFSC = SFSC;
    }

    public int getSYZT() {
        return SYZT;
    }

    public void setSYZT(int SYZT) {
        this.SYZT = SYZT;
    }

    public String getIdCode() {
        return IdCode;
    }

    public void setIdCode(String idCode) {
        IdCode = idCode;
    }

    public String getPatriarchAccountNumber() {
        return patriarchAccountNumber;
    }

    public void setPatriarchAccountNumber(String patriarchAccountNumber) {
        this.patriarchAccountNumber = patriarchAccountNumber;
    }

    public String getPatriarchPhoneNumber() {
        return patriarchPhoneNumber;
    }

    public void setPatriarchPhoneNumber(String patriarchPhoneNumber) {
        this.patriarchPhoneNumber = patriarchPhoneNumber;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public boolean isChar() {
        return isChar;
    }

    public void setChar(boolean aChar) {
        isChar = aChar;
    }

    public String getGradeId() {
        return GradeId;
    }

    public void setGradeId(String gradeId) {
        GradeId = gradeId;
    }

    public String getCurriculaId() {
        return CurriculaId;
    }

    public void setCurriculaId(String curriculaId) {
        CurriculaId = curriculaId;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public String getQrCodeId() {
        return qrCodeId;
    }

    public void setQrCodeId(String qrCodeId) {
        this.qrCodeId = qrCodeId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getXH() {
        return XH;
    }

    public void setXH(String XH) {
        this.XH = XH;
    }

    /**
     * Uses a new default Gson: a null or empty string returns null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static StudentEntity objectFromData(String str) {

        return new Gson().fromJson(str, StudentEntity.class);
    }

    /**
     * Prints only 16 fields. uniqueId, qrCodeId, IdCode, SFSC, SYZT, the parent contacts,
     * termYear, SourceType, cacheVersion and SFCJRL are left out, and XH is printed without
     * quotes.
     */
    @Override
    public String toString() {
        return "StudentEntity{" +
                "Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", GroupId='" + GroupId + '\'' +
                ", gender=" + gender +
                ", photo='" + photo + '\'' +
                ", ClassId='" + ClassId + '\'' +
                ", GradeId='" + GradeId + '\'' +
                ", SchoolId='" + SchoolId + '\'' +
                ", CurriculaId='" + CurriculaId + '\'' +
                ", XH=" + XH +
                ", isSelect=" + isSelect +
                ", userType=" + userType +
                ", score=" + score +
                ", isCheck=" + isCheck +
                ", isDivider=" + isDivider +
                ", isChar=" + isChar +
                '}';
    }

    /**
     * Supplies Name to the IndexEntity hook and returns null when no name was set.
     */
    @Override
    public String getOrderName() {
        return Name;
    }

    /**
     * Leaves every field null, 0 or false until Gson, a setter or readFromParcel fills it.
     */
    public StudentEntity() {
    }

    /**
     * 是否可用：未删除且未转学
     */
    public boolean isEnable() {
        // Example: SFSC=0 with SYZT=3 gives true, and so does SYZT=1. SFSC=1 or SYZT=2 gives false
        // whatever the other value is.
        return SFSC != 1 && SYZT != 2;
    }

    /**
     * 是否已采集人脸
     */
    public boolean isCollectFace() {
        // Only exactly 1 counts as collected. The default 0 and any other code, such as 2, give
        // false.
        return SFCJRL == 1;
    }

    public int getSFCJRL() {
        return SFCJRL;
    }

    public void setSFCJRL(int SFCJRL) {
        this.SFCJRL = SFCJRL;
    }

    /**
     * isSelect, score, isCheck, isDivider and isChar are not parameters, so they keep false or
     * 0.0. Many neighbouring parameters are Strings, so swapped arguments still compile.
     */
    public StudentEntity(String uniqueId, String id, String qrCodeId, String name, String groupId, int gender, String photo, String classId, String gradeId, String schoolId, String curriculaId, String XH, String idCode, int SFSC, int SYZT, String patriarchAccountNumber, String patriarchPhoneNumber, String termYear, int sourceType, int userType, String cacheVersion,int sfcjrl) {
        this.uniqueId = uniqueId;
        Id = id;
        this.qrCodeId = qrCodeId;
        Name = name;
        GroupId = groupId;
        this.gender = gender;
        this.photo = photo;
        ClassId = classId;
        GradeId = gradeId;
        SchoolId = schoolId;
        CurriculaId = curriculaId;
        this.XH = XH;
        IdCode = idCode;
        this.SFSC = SFSC;
        this.SYZT = SYZT;
        this.patriarchAccountNumber = patriarchAccountNumber;
        this.patriarchPhoneNumber = patriarchPhoneNumber;
        this.termYear = termYear;
        SourceType = sourceType;
        this.userType = userType;
        this.cacheVersion = cacheVersion;
        this.SFCJRL = sfcjrl;
    }


    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors, which matches writeToParcel writing only
        // strings and primitives.
        return 0;
    }

    /**
     * Refills an existing instance with the same 27 values, in the same order, that the Parcel
     * constructor reads. If the order differs from writeToParcel's, every later value lands in the
     * wrong field or is read as the wrong type.
     */
    public void readFromParcel(Parcel source) {
        uniqueId = source.readString();
        Id = source.readString();
        qrCodeId = source.readString();
        Name = source.readString();
        GroupId = source.readString();
        gender = source.readInt();
        photo = source.readString();
        ClassId = source.readString();
        GradeId = source.readString();
        SchoolId = source.readString();
        CurriculaId = source.readString();
        XH = source.readString();
        IdCode = source.readString();
        SFSC = source.readInt();
        SYZT = source.readInt();
        patriarchAccountNumber = source.readString();
        patriarchPhoneNumber = source.readString();
        // Booleans travel as one byte, and any non-zero byte reads back as true.
        isSelect = source.readByte() != 0;
        termYear = source.readString();
        SourceType = source.readInt();
        userType = source.readInt();
        score = source.readDouble();
        isCheck = source.readByte() != 0;
        isDivider = source.readByte() != 0;
        isChar = source.readByte() != 0;
        cacheVersion = source.readString();
        SFCJRL = source.readInt();
    }

    /**
     * CREATOR calls this constructor. It repeats readFromParcel line for line, so any change to
     * the field list must be made here, in readFromParcel and in writeToParcel.
     */
    public StudentEntity(Parcel in) {
        uniqueId = in.readString();
        Id = in.readString();
        qrCodeId = in.readString();
        Name = in.readString();
        GroupId = in.readString();
        gender = in.readInt();
        photo = in.readString();
        ClassId = in.readString();
        GradeId = in.readString();
        SchoolId = in.readString();
        CurriculaId = in.readString();
        XH = in.readString();
        IdCode = in.readString();
        SFSC = in.readInt();
        SYZT = in.readInt();
        patriarchAccountNumber = in.readString();
        patriarchPhoneNumber = in.readString();
        isSelect = in.readByte() != 0;
        termYear = in.readString();
        SourceType = in.readInt();
        userType = in.readInt();
        score = in.readDouble();
        isCheck = in.readByte() != 0;
        isDivider = in.readByte() != 0;
        isChar = in.readByte() != 0;
        cacheVersion = in.readString();
        SFCJRL = in.readInt();
    }

    /**
     * Writes 27 values; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueId);
        dest.writeString(Id);
        dest.writeString(qrCodeId);
        dest.writeString(Name);
        dest.writeString(GroupId);
        dest.writeInt(gender);
        dest.writeString(photo);
        dest.writeString(ClassId);
        dest.writeString(GradeId);
        dest.writeString(SchoolId);
        dest.writeString(CurriculaId);
        dest.writeString(XH);
        dest.writeString(IdCode);
        dest.writeInt(SFSC);
        dest.writeInt(SYZT);
        dest.writeString(patriarchAccountNumber);
        dest.writeString(patriarchPhoneNumber);
        // Writes 1 or 0, so the readers' non-zero test restores the same boolean.
        dest.writeByte(isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(termYear);
        dest.writeInt(SourceType);
        dest.writeInt(userType);
        dest.writeDouble(score);
        dest.writeByte(isCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(isDivider ? (byte) 1 : (byte) 0);
        dest.writeByte(isChar ? (byte) 1 : (byte) 0);
        // Followed only by SFCJRL. New fields should be appended at the end and in both readers in
        // the same position.
        dest.writeString(cacheVersion);
        dest.writeInt(SFCJRL);
    }

    /**
     * Android finds this static CREATOR by name to rebuild instances from a Parcel; newArray gives
     * typed arrays for Parcel array reads.
     */
    public static final Creator<StudentEntity> CREATOR = new Creator<StudentEntity>() {
        @Override
        public StudentEntity createFromParcel(Parcel in) {
            return new StudentEntity(in);
        }

        @Override
        public StudentEntity[] newArray(int size) {
            return new StudentEntity[size];
        }
    };
}
