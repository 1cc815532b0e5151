/*
 * Holds one elective entry that is parsed from JSON or built by the long constructor. Its fields
 * cover names, the logo, managers, counts, begin and end times as strings, audit data, allowed
 * grades, sign-up and join settings, and term, school and grade ids. objectFromData uses a default
 * Gson, so JSON keys must match field names exactly, except CategoryId, which reads the TypeId
 * key. isEnd is the only method that computes anything, passing EndTime and
 * DateHelper.dateTimeFormat to TimeUtils.compareTime. Sign-up state lives in one public field that
 * several accessors reach.
 */
package com.albevik.base.entity;

import app.util.DateHelper;

import com.zenlavex.lib.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ElectiveBean {

    private String Id;
    private String Name;
    private String Logo;
    private String Managers;
    /**
     * CurrentCount and TotalCount are separate ints, and nothing here checks one against the
     * other.
     */
    private int CurrentCount;
    private int TotalCount;
    /**
     * Times are kept as raw strings that are not parsed here; only isEnd reads EndTime.
     */
    private String BeginTime;
    private String EndTime;
    private String Description;
    private String TypeName;
    private String SchoolAreaId;
    private String AuditDecription;
    private List<String> AllowGradeList;
    /**
     * Its JSON key is the exact field name isSignUp, and the long constructor never sets it, so it
     * starts false.
     */
    public boolean isSignUp;//是否已报名
    public int AuditStatus;
    public int SigUpResult;
    /**
     * The JSON key TypeId fills CategoryId, so a payload with a CategoryId key leaves it null.
     */
    @SerializedName("TypeId")
    public String CategoryId;
    public int MemberJoinType;
    public int JoinVerify;
    public int GenderLimit;
    /**
     * These three lowercase fields take lowercase JSON keys, unlike the capitalized fields above.
     */
    public String termYear;
    public String schoolId;
    public String gradeId;


    public static ElectiveBean objectFromData(String str) {

        return new Gson().fromJson(str, ElectiveBean.class);
    }

    public ElectiveBean() {
    }

    /**
     * Copies each argument into its field; isSignUp is not a parameter and stays false, and
     * AllowGradeList keeps the caller's list reference.
     */
    public ElectiveBean(String id, String name, String logo, String managers, int currentCount, int totalCount, String beginTime, String endTime, String description, String typeName, String schoolAreaId, String auditDecription, List<String> allowGradeList, int auditStatus, int sigUpResult, String categoryId, int memberJoinType, int joinVerify, int genderLimit, String termYear, String schoolId, String gradeId) {
        Id = id;
        Name = name;
        Logo = logo;
        Managers = managers;
        CurrentCount = currentCount;
        TotalCount = totalCount;
        BeginTime = beginTime;
        EndTime = endTime;
        Description = description;
        TypeName = typeName;
        SchoolAreaId = schoolAreaId;
        AuditDecription = auditDecription;
        AllowGradeList = allowGradeList;
        AuditStatus = auditStatus;
        SigUpResult = sigUpResult;
        CategoryId = categoryId;
        MemberJoinType = memberJoinType;
        JoinVerify = joinVerify;
        GenderLimit = genderLimit;
        this.termYear = termYear;
        this.schoolId = schoolId;
        this.gradeId = gradeId;
    }

    /**
     * Values for the GenderLimit field: 0 for none, and 1 and 2 for the two gender limits. The
     * GenderLimit annotation below shares the field's name, declares no elements and is kept only
     * in source.
     */
    public static final int GENDER_NONE=0;
    public static final int GENDER_BOY=1;
    public static final int GENDER_GIRLE=2;
    @Retention(RetentionPolicy.SOURCE)
    public @interface GenderLimit{}

    /**
     * isSignUp, getIsSignUp, setSignUp and setIsSignUp all read or write the same isSignUp field,
     * so any of them can be used in place of another.
     */
    public boolean isSignUp() {
        return isSignUp;
    }

    public void setSignUp(boolean signUp) {
        isSignUp = signUp;
    }

    public void setIsSignUp(boolean isSignUp) {
        this.isSignUp = isSignUp;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public String getManagers() {
        return Managers;
    }

    public void setManagers(String Managers) {
        this.Managers = Managers;
    }

    public int getCurrentCount() {
        return CurrentCount;
    }

    public void setCurrentCount(int CurrentCount) {
        this.CurrentCount = CurrentCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String BeginTime) {
        this.BeginTime = BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public String getSchoolAreaId() {
        return SchoolAreaId;
    }

    public void setSchoolAreaId(String SchoolAreaId) {
        this.SchoolAreaId = SchoolAreaId;
    }

    public String getAuditDecription() {
        return AuditDecription;
    }

    public void setAuditDecription(String AuditDecription) {
        this.AuditDecription = AuditDecription;
    }

    public List<String> getAllowGradeList() {
        return AllowGradeList;
    }

    public void setAllowGradeList(List<String> AllowGradeList) {
        this.AllowGradeList = AllowGradeList;
    }

    public int getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(int AuditStatus) {
        this.AuditStatus = AuditStatus;
    }

    public int getSigUpResult() {
        return SigUpResult;
    }

    public void setSigUpResult(int SigUpResult) {
        this.SigUpResult = SigUpResult;
    }

    public boolean isEnd() {
        // True when TimeUtils.compareTime returns a positive value for EndTime under
        // DateHelper.dateTimeFormat; a zero or negative result gives false, and the comparison
        // itself is done inside TimeUtils.
        return TimeUtils.compareTime(this.EndTime, DateHelper.dateTimeFormat) > 0;
    }


    public boolean getIsSignUp() {
        return isSignUp;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public int getMemberJoinType() {
        return MemberJoinType;
    }

    public void setMemberJoinType(int memberJoinType) {
        MemberJoinType = memberJoinType;
    }

    public int getJoinVerify() {
        return JoinVerify;
    }

    public void setJoinVerify(int joinVerify) {
        JoinVerify = joinVerify;
    }

    public int getGenderLimit() {
        return GenderLimit;
    }

    public void setGenderLimit(int genderLimit) {
        GenderLimit = genderLimit;
    }

    public String getTermYear() {
        return termYear;
    }

    public void setTermYear(String termYear) {
        this.termYear = termYear;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }


}
