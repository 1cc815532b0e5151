/*
 * Holds a user's profile as Gson maps it from JSON and lets Android pass it between components as
 * a Parcelable. writeToParcel and both read paths (the Parcel constructor used by CREATOR and
 * readFromParcel for refilling an existing instance) handle the same 21 values in one fixed order,
 * so a field added to the class has to be added at the same position in all three. Two small
 * helpers interpret the data: isEmpty treats a missing user ID as an empty record, and getPhoto
 * prefers Map and falls back to MasterMap.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class UserEntity implements Parcelable {

    /**
     * Read from JSON key "Id"; isEmpty uses this field alone to decide whether the record holds a
     * user.
     */
    @SerializedName("Id")
    private String UserId;
    private String UserName;
    private String Name;
    private String IdNumber;
    private String PLNumber;
    private int Gender;
    private int UserType;
    private String Phone;
    private String NativePlace;
    private String Birthday;
    private String Address;
    private String Map;
    private String MasterMap;
    private String ClassId;
    private String GradeId;
    private String SchoolId;
    /**
     * JSON key "Nationality" lands in nation, and setNation's parameter keeps that key's name.
     */
    @SerializedName("Nationality")
    private String nation;
    private String StudentCode;
    /**
     * Filled from JSON key "XQAH", not from a key named "Hobby".
     */
    @SerializedName("XQAH")
    private String Hobby;
    private String qrCodeId;
    /**
     * Raw int from JSON key "SFCJRL"; isCollectFace() reports true only for exactly 1.
     */
    @SerializedName("SFCJRL")
    private int isCollectFace;

    /**
     * Creates a new Gson per call; a null input yields null and malformed JSON makes Gson throw.
     */
    public static UserEntity objectFromData(String str) {

        return new Gson().fromJson(str, UserEntity.class);
    }

    public boolean isCollectFace() {
        return isCollectFace == 1;
    }

    /**
     * Stores the raw int exactly like setIsCollectFace, so passing 2 leaves isCollectFace() false.
     */
    public void setCollectFace(int collectFace) {
        isCollectFace = collectFace;
    }

    public String getIdNumber() {
        return IdNumber;
    }

    public void setIdNumber(String idNumber) {
        IdNumber = idNumber;
    }

    public String getStudentCode() {
        return StudentCode;
    }

    public void setStudentCode(String studentCode) {
        StudentCode = studentCode;
    }

    public String getQrCodeId() {
        return qrCodeId;
    }

    public void setQrCodeId(String qrCodeId) {
        this.qrCodeId = qrCodeId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPLNumber() {
        return PLNumber;
    }

    public void setPLNumber(String PLNumber) {
        this.PLNumber = PLNumber;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int Gender) {
        this.Gender = Gender;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getNativePlace() {
        return NativePlace;
    }

    public void setNativePlace(String NativePlace) {
        this.NativePlace = NativePlace;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getMap() {
        return Map;
    }

    public void setMap(String Map) {
        this.Map = Map;
    }

    public String getMasterMap() {
        return MasterMap;
    }

    public void setMasterMap(String MasterMap) {
        this.MasterMap = MasterMap;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public String getGradeId() {
        return GradeId;
    }

    public void setGradeId(String GradeId) {
        this.GradeId = GradeId;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String Nationality) {
        this.nation = Nationality;
    }

    public String getHobby() {
        return Hobby;
    }

    public void setHobby(String Hobby) {
        this.Hobby = Hobby;
    }

    /**
     * Leaves out qrCodeId and isCollectFace, and null strings appear as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "UserEntity{" +
                "UserId='" + UserId + '\'' +
                ", UserName='" + UserName + '\'' +
                ", Name='" + Name + '\'' +
                ", IdNumber='" + IdNumber + '\'' +
                ", PLNumber='" + PLNumber + '\'' +
                ", Gender=" + Gender +
                ", UserType=" + UserType +
                ", Phone='" + Phone + '\'' +
                ", NativePlace='" + NativePlace + '\'' +
                ", Birthday='" + Birthday + '\'' +
                ", Address='" + Address + '\'' +
                ", Map='" + Map + '\'' +
                ", MasterMap='" + MasterMap + '\'' +
                ", ClassId='" + ClassId + '\'' +
                ", GradeId='" + GradeId + '\'' +
                ", SchoolId='" + SchoolId + '\'' +
                ", nation='" + nation + '\'' +
                ", StudentCode='" + StudentCode + '\'' +
                ", Hobby='" + Hobby + '\'' +
                '}';
    }

    public int getIsCollectFace() {
        return isCollectFace;
    }

    public void setIsCollectFace(int isCollectFace) {
        this.isCollectFace = isCollectFace;
    }

    /**
     * Parameter order differs from the parcel order only in naming; every one of the 21 fields is
     * assigned.
     */
    public UserEntity(String userId, String userName, String name, String idNumber, String PLNumber, int gender, int userType, String phone, String nativePlace, String birthday, String address, String map, String masterMap, String classId, String gradeId, String schoolId, String nation, String studentCode, String hobby, String qrCodeId, int isCollectFace) {
        UserId = userId;
        UserName = userName;
        Name = name;
        IdNumber = idNumber;
        this.PLNumber = PLNumber;
        Gender = gender;
        UserType = userType;
        Phone = phone;
        NativePlace = nativePlace;
        Birthday = birthday;
        Address = address;
        Map = map;
        MasterMap = masterMap;
        ClassId = classId;
        GradeId = gradeId;
        SchoolId = schoolId;
        this.nation = nation;
        StudentCode = studentCode;
        Hobby = hobby;
        this.qrCodeId = qrCodeId;
        this.isCollectFace = isCollectFace;
    }

    /**
     * Only a null UserId counts as empty; an empty-string ID still makes this return false.
     */
    public boolean isEmpty(){
        return UserId==null;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as missing, so either falls back to MasterMap,
     * which may itself be null.
     */
    public String getPhoto() {
        if (TextUtils.isEmpty(Map)) return MasterMap;
        return Map;
    }

    public UserEntity() {
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(UserId);
        dest.writeString(UserName);
        dest.writeString(Name);
        dest.writeString(IdNumber);
        dest.writeString(PLNumber);
        dest.writeInt(Gender);
        dest.writeInt(UserType);
        dest.writeString(Phone);
        dest.writeString(NativePlace);
        dest.writeString(Birthday);
        dest.writeString(Address);
        dest.writeString(Map);
        dest.writeString(MasterMap);
        dest.writeString(ClassId);
        dest.writeString(GradeId);
        dest.writeString(SchoolId);
        dest.writeString(nation);
        dest.writeString(StudentCode);
        dest.writeString(Hobby);
        dest.writeString(qrCodeId);
        dest.writeInt(isCollectFace);
    }

    /**
     * Refills this instance in the same order writeToParcel used, including the face flag.
     */
    public void readFromParcel(Parcel dest) {
        // Assigns all 21 fields, so a reused instance keeps nothing from its earlier contents.
        UserId = dest.readString();
        UserName = dest.readString();
        Name = dest.readString();
        IdNumber = dest.readString();
        PLNumber = dest.readString();
        Gender = dest.readInt();
        UserType = dest.readInt();
        Phone = dest.readString();
        NativePlace = dest.readString();
        Birthday = dest.readString();
        Address = dest.readString();
        Map = dest.readString();
        MasterMap = dest.readString();
        ClassId = dest.readString();
        GradeId = dest.readString();
        SchoolId = dest.readString();
        nation = dest.readString();
        StudentCode = dest.readString();
        Hobby = dest.readString();
        qrCodeId = dest.readString();
        isCollectFace = dest.readInt();
    }

    /**
     * Used by CREATOR. It reads in exactly the order writeToParcel wrote, including the face flag.
     */
    public UserEntity(Parcel in) {
        UserId = in.readString();
        UserName = in.readString();
        Name = in.readString();
        IdNumber = in.readString();
        PLNumber = in.readString();
        Gender = in.readInt();
        UserType = in.readInt();
        Phone = in.readString();
        NativePlace = in.readString();
        Birthday = in.readString();
        Address = in.readString();
        Map = in.readString();
        MasterMap = in.readString();
        ClassId = in.readString();
        GradeId = in.readString();
        SchoolId = in.readString();
        nation = in.readString();
        StudentCode = in.readString();
        Hobby = in.readString();
        qrCodeId = in.readString();
        isCollectFace = in.readInt();
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild instances; newArray lets the
     * platform allocate typed arrays for parceled lists.
     */
    public static final Creator<UserEntity> CREATOR = new Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel source) {
            return new UserEntity(source);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };
}
