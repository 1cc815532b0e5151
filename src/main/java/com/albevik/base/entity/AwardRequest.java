/*
 * Holds the fields of an award entry for Gson serialization. It extends BaseBean without a type
 * argument. Each instance therefore also carries Message, Code, Target, PagerInfo, CacheNo,
 * PlatType and the user info that BaseBean fills in at construction. Fields with @SerializedName
 * use the short JSON keys shown. The rest use their own Java names under Gson's default naming.
 * Every getter and setter only reads or writes one public field, so the field and its accessor
 * always reach the same value.
 */
package com.albevik.base.entity;

import com.google.gson.annotations.SerializedName;

public class AwardRequest extends BaseBean {
    public void setAudit(int audit) {
        this.audit = audit;
    }

    public int getAudit() {
        return audit;
    }

    public int AwardType;


    public String Id;


    /**
     * Separate from auditStatus further down. The two map to different JSON keys and have separate
     * accessors (getAudit/setAudit versus getAuditStatus/setAuditStatus), so setting one leaves
     * the other unchanged.
     */
    @SerializedName("AuditStatu")
    public int audit;

    @SerializedName("HJLB")
    public String categoryId;

    @SerializedName("CJR")
    public String createUserId;

    @SerializedName("NJId")
    public String gradeId;

    @SerializedName("HJDJ")
    public String levelId;

    @SerializedName("CYId")
    public String memberId;

    @SerializedName("CYLB")
    public int memberType;

    /**
     * Has no annotation, so it is sent under its own name. The same holds for AwardType, Id, OrgId
     * and SearchName.
     */
    public int PromotedType;


    public String OrgId;



    /**
     * A double, kept separate from any level score. When the JSON has no such key it keeps 0.0,
     * just as the int fields keep 0.
     */
    @SerializedName("DF")
    public double score;

    public String SearchName;

    @SerializedName("XSId")
    public String studentId;

    @SerializedName("SSXQ")
    public String termId;

    @SerializedName("XQLX")
    public int termType;


    @SerializedName("SSXN")
    public String termYear;

    public String getSearchName() {
        return SearchName;
    }

    public void setSearchName(String searchName) {
        SearchName = searchName;
    }

    /**
     * Reads auditStatus (key "SHZT"), not the audit field that getAudit returns.
     */
    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    @SerializedName("SHZT")
    public int auditStatus;

    @SerializedName("SHR")
    public String auditUserId;

    @SerializedName("SHBZ")
    public String auditRemark;



    /**
     * These five fields have no annotation and use their own names as JSON keys. Nothing in this
     * class interprets their values.
     */
    public int LRSDXSSH;
    public int PTSH;
    public int VerifyStatus;
    public int HQLB;
    public String HJJBMC;

    @SerializedName("SSXX")
    public String schoolId;



    /**
     * userId is declared here, while the user info inherited from BaseBean is filled in
     * separately. Setting one does not touch the other.
     */
    @SerializedName("YHId")
    public String userId;


    public String getAuditRemark() {
        return auditRemark;
    }

    public String getAuditUserId() {
        return auditUserId;
    }

    public void setAuditUserId(String auditUserId) {
        this.auditUserId = auditUserId;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public int getAwardType() {
        return AwardType;
    }

    public void setAwardType(int awardType) {
        AwardType = awardType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getHJJBMC() {
        return HJJBMC;
    }

    public void setHJJBMC(String HJJBMC) {
        this.HJJBMC = HJJBMC;
    }

    public int getHQLB() {
        return HQLB;
    }

    public void setHQLB(int HQLB) {
        this.HQLB = HQLB;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getLRSDXSSH() {
        return LRSDXSSH;
    }

    public void setLRSDXSSH(int LRSDXSSH) {
        this.LRSDXSSH = LRSDXSSH;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public int getPTSH() {
        return PTSH;
    }

    public void setPTSH(int PTSH) {
        this.PTSH = PTSH;
    }

    public int getPromotedType() {
        return PromotedType;
    }

    public void setPromotedType(int promotedType) {
        PromotedType = promotedType;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public int getTermType() {
        return termType;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    public String getTermYear() {
        return termYear;
    }

    public void setTermYear(String termYear) {
        this.termYear = termYear;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getVerifyStatus() {
        return VerifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        VerifyStatus = verifyStatus;
    }
}
