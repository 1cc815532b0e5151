/*
 * Carries one award record between a JSON payload and Android Parcels. Gson fills it through
 * objectFromData, matching the short upper-case keys named in the annotations. writeToParcel, the
 * Parcel constructor and readFromParcel all walk the same 31 values in the same order, with
 * matching read and write types. A field added to one of these three must be added at the same
 * position in the other two. The getters and setters only read and assign fields.
 */
package com.albevik.growthcompass2.honor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.Attachment;

import java.util.List;

public class AwardBean implements Parcelable {

    /**
     * 奖项Id
     */
    private String Id;
    /**
     * 奖项名称
     */
    @SerializedName("HJMC")
    private String awardName;
    /**
     * 成员类型  0:班级 1:学生 3:教师
     */
    @SerializedName("CYLB")
    private int memberType;
    /**
     * 成员ID
     */
    @SerializedName("CYId")
    private String memberId;
    /**
     * 成员名称
     */
    @SerializedName("CYMC")
    private String memberName;
    /**
     * 成员头像
     */
    @SerializedName("ZP")
    private String photo;
    /**
     * 奖项等级ID
     */
    @SerializedName("DJId")
    private String levelId;
    /**
     * 奖项等级名称
     */
    @SerializedName(value = "DJMC", alternate = {"HJDJMC"})
    private String levelName;
    /**
     * 获奖类别ID
     */
    @SerializedName("HJLB")
    private String categoryId;
    /**
     * 类别名称
     */
    @SerializedName("LBMC")
    private String categoryName;
    /**
     * 创建人ID
     */
    @SerializedName("CJR")
    private String createUserId;
    /**
     * 创建人姓名
     */
    @SerializedName("CJRXM")
    private String createUserName;
    /**
     * 创建人头像
     */
    @SerializedName("CJRTP")
    private String createUserPhoto;
    /**
     * 创建时间
     */
    @SerializedName("CJSJ")
    private String createTime;
    /**
     * 学校ID
     */
    @SerializedName("SSXX")
    private String schoolId;
    /**
     * 学期ID
     */
    @SerializedName("SSXQ")
    private String termId;
    /**
     * 班级ID
     */
    @SerializedName("BJId")
    private String classId;
    /**
     * 积分分值
     */
    @SerializedName("DF")
    private double score;
    /**
     * 备注
     */
    @SerializedName("BZ")
    private String remark;
    /**
     * 是否有附件
     */
    private String FJBS;
    /**
     * 审核状态
     */
    @SerializedName("SHZT")
    private int auditStatus;
    /**
     * 审核人ID
     */
    @SerializedName("SHR")
    private String auditUserId;
    /**
     * 审核人名称
     */
    @SerializedName("SHRXM")
    private String auditUserName;
    /**
     * 审核备注
     */
    @SerializedName("SHBZ")
    private String auditRemark;
    /**
     * 审核时间
     */
    @SerializedName("SHRQ")
    private String auditTime;
    /**
     * 总数
     */
    private int TotalCount;
    /**
     * 是否导入
     */
    @SerializedName("SFLRSDXS")
    private int importAward;
    /**
     * 简介投标
     */
    private String JJTB;
    /**
     * 创建人类型 0：系统管理 1：班主任 2：任课老师 3：学生
     */
    @SerializedName("CJRLB")
    private int createUserType;
    /**
     * 获奖时间
     */
    @SerializedName("HJSJ")
    private String awardTime;
    /**
     * 附件列表
     */
    @SerializedName("FjList")
    private List<Attachment> attachments;

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. A Parcel holds no field names,
     * so each read must use the same type at the same position as its write. One shifted read
     * would pull the wrong bytes into every later field.
     */
    public AwardBean(Parcel in) {
        this.Id = in.readString();
        this.awardName = in.readString();
        // memberType is an int read between two strings; reading it with readString here would
        // misalign all the values after it.
        this.memberType = in.readInt();
        this.memberId = in.readString();
        this.memberName = in.readString();
        this.photo = in.readString();
        this.levelId = in.readString();
        this.levelName = in.readString();
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        this.createUserId = in.readString();
        this.createUserName = in.readString();
        this.createUserPhoto = in.readString();
        this.createTime = in.readString();
        this.schoolId = in.readString();
        this.termId = in.readString();
        this.classId = in.readString();
        // score is the only double in the sequence and pairs with writeDouble in writeToParcel.
        this.score = in.readDouble();
        this.remark = in.readString();
        this.FJBS = in.readString();
        this.auditStatus = in.readInt();
        this.auditUserId = in.readString();
        this.auditUserName = in.readString();
        this.auditRemark = in.readString();
        this.auditTime = in.readString();
        // TotalCount and importAward are consecutive ints, so swapping them would go unnoticed by
        // type and would silently exchange their values.
        this.TotalCount = in.readInt();
        this.importAward = in.readInt();
        this.JJTB = in.readString();
        this.createUserType = in.readInt();
        this.awardTime = in.readString();
        // A list written as null comes back as null. Otherwise each element is rebuilt through
        // Attachment.CREATOR into a new ArrayList.
        this.attachments = in.createTypedArrayList(Attachment.CREATOR);
    }

    /**
     * Android looks up this static field by name to recreate AwardBean objects and arrays of them
     * from a Parcel.
     */
    public static final Creator<AwardBean> CREATOR = new Creator<AwardBean>() {
        @Override
        public AwardBean createFromParcel(Parcel in) {
            return new AwardBean(in);
        }

        @Override
        public AwardBean[] newArray(int size) {
            // Returns an array of the requested length with every slot null; the caller fills it.
            return new AwardBean[size];
        }
    };

    /**
     * Parses one JSON object using a new Gson instance on each call. Keys missing from the JSON
     * leave their fields at null, 0 or 0.0. Malformed JSON throws JsonSyntaxException, and a null
     * string returns null.
     */
    public static AwardBean objectFromData(String str) {

        return new Gson().fromJson(str, AwardBean.class);
    }

    /**
     * Gson uses this no-argument constructor when building instances, so every field starts as
     * null, 0 or 0.0 until the JSON or a setter sets it.
     */
    public AwardBean() {
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getAuditUserId() {
        return auditUserId;
    }

    public String getAuditUserName() {
        return auditUserName;
    }

    public String getAwardName() {
        return awardName;
    }

    public String getAwardTime() {
        return awardTime;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getClassId() {
        return classId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCreateUserPhoto() {
        return createUserPhoto;
    }

    public int getCreateUserType() {
        return createUserType;
    }

    public String getFJBS() {
        return FJBS;
    }

    public String getId() {
        return Id;
    }

    public int getImportAward() {
        return importAward;
    }

    public String getJJTB() {
        return JJTB;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getMemberType() {
        return memberType;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRemark() {
        return remark;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public double getScore() {
        return score;
    }

    public String getTermId() {
        return termId;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    /**
     * Overwrites every field of an existing instance, reading in the same order as the Parcel
     * constructor. It must be kept in step with both that constructor and writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        Id = source.readString();
        awardName = source.readString();
        memberType = source.readInt();
        memberId = source.readString();
        memberName = source.readString();
        photo = source.readString();
        levelId = source.readString();
        levelName = source.readString();
        categoryId = source.readString();
        categoryName = source.readString();
        createUserId = source.readString();
        createUserName = source.readString();
        createUserPhoto = source.readString();
        createTime = source.readString();
        schoolId = source.readString();
        termId = source.readString();
        classId = source.readString();
        score = source.readDouble();
        remark = source.readString();
        FJBS = source.readString();
        auditStatus = source.readInt();
        auditUserId = source.readString();
        auditUserName = source.readString();
        auditRemark = source.readString();
        auditTime = source.readString();
        TotalCount = source.readInt();
        importAward = source.readInt();
        JJTB = source.readString();
        createUserType = source.readInt();
        awardTime = source.readString();
        // Replaces the current attachment list instead of merging into it.
        attachments = source.createTypedArrayList(Attachment.CREATOR);
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setAuditUserId(String auditUserId) {
        this.auditUserId = auditUserId;
    }

    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public void setAwardTime(String awardTime) {
        this.awardTime = awardTime;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setCreateUserPhoto(String createUserPhoto) {
        this.createUserPhoto = createUserPhoto;
    }

    public void setCreateUserType(int createUserType) {
        this.createUserType = createUserType;
    }

    public void setFJBS(String FJBS) {
        this.FJBS = FJBS;
    }

    /**
     * Assigns the field spelled with a capital I; the parameter differs from it only in case.
     */
    public void setId(String id) {
        Id = id;
    }

    public void setImportAward(int importAward) {
        this.importAward = importAward;
    }

    public void setJJTB(String JJTB) {
        this.JJTB = JJTB;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    /**
     * Assigns the capitalised field TotalCount, which also serves as the JSON key because it has
     * no annotation.
     */
    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    /**
     * Returning 0 declares that the written data holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 31 values in exactly the order the Parcel constructor and readFromParcel read
     * them; flags is not used. For example, Id is written first with writeString and attachments
     * last with writeTypedList. A reader therefore starts with readString and ends with
     * createTypedArrayList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.awardName);
        dest.writeInt(this.memberType);
        dest.writeString(this.memberId);
        dest.writeString(this.memberName);
        dest.writeString(this.photo);
        dest.writeString(this.levelId);
        dest.writeString(this.levelName);
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.createUserId);
        dest.writeString(this.createUserName);
        dest.writeString(this.createUserPhoto);
        dest.writeString(this.createTime);
        dest.writeString(this.schoolId);
        dest.writeString(this.termId);
        dest.writeString(this.classId);
        dest.writeDouble(this.score);
        dest.writeString(this.remark);
        dest.writeString(this.FJBS);
        dest.writeInt(this.auditStatus);
        dest.writeString(this.auditUserId);
        dest.writeString(this.auditUserName);
        dest.writeString(this.auditRemark);
        dest.writeString(this.auditTime);
        dest.writeInt(this.TotalCount);
        dest.writeInt(this.importAward);
        dest.writeString(this.JJTB);
        dest.writeInt(this.createUserType);
        dest.writeString(this.awardTime);
        // Writes the element count followed by each Attachment. For a null list it writes -1,
        // which createTypedArrayList turns back into null.
        dest.writeTypedList(this.attachments);
    }
}
