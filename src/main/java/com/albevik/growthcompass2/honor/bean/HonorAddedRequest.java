/*
 * Defines the JSON body for submitting a new honor record. Gson reads and writes each field under
 * the short key in its @SerializedName, so renaming a Java field leaves the wire format unchanged
 * but editing a key changes it. objectFromData turns a JSON string into an instance. The plain
 * getters and setters let the calling code fill or read the request. The two list fields nest
 * other beans, attachments and award members, which Gson converts element by element.
 */
package com.albevik.growthcompass2.honor.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.Attachment;
import com.albevik.base.entity.BaseBean;

import java.util.List;

/**
 * Extends BaseBean, so whatever fields or behaviour that class defines travel with this request
 * too.
 */
public class HonorAddedRequest extends BaseBean {

    /**
     * Primitive int and double fields fall back to 0 when their key is missing from parsed JSON,
     * and they are always written out. Null String fields, by contrast, are left out of the output
     * under Gson's default settings.
     */
    @SerializedName("SHZT")
    private int auditStatus;
    @SerializedName("HJLB")
    private String awardCategory;
    @SerializedName("LBMC")
    private String awardCategoryName;
    @SerializedName("DJId")
    private String awardLevel;
    @SerializedName("DJMC")
    private String awardLevelName;
    @SerializedName("HJMC")
    private String awardName;
    @SerializedName("HJSJ")
    private String awardTime;
    @SerializedName("CJR")
    private String createUserId;
    @SerializedName("CJRLB")
    private int createUserType;
    @SerializedName("FZXS")
    private String helper;
    @SerializedName("CYLB")
    private int memberType;
    @SerializedName("BLID")
    private String percentId;
    @SerializedName("BLMC")
    private String percentName;
    @SerializedName("BZ")
    private String remark;
    /**
     * Held as a double, so a fractional value such as 2.5 stays as sent rather than being
     * truncated.
     */
    @SerializedName("DF")
    private double score;
    @SerializedName("ZBDW")
    private String sponsor;
    @SerializedName("SSXQ")
    private String termId;
    @SerializedName("XQLX")
    private int termType;
    @SerializedName("SSXN")
    private String termYear;
    /**
     * Stays null, not an empty list, when the key is missing from parsed JSON, so check for null
     * before iterating.
     */
    @SerializedName("FJArr")
    private List<Attachment> attachments;
    /**
     * Gson converts each element to an AwardMemberBean, and the list stays null when absent, the
     * same as attachments.
     */
    @SerializedName("HJRY")
    private List<AwardMemberBean> members;

    /**
     * Builds a fresh Gson on every call. A null or empty string yields null, and malformed JSON or
     * a type mismatch throws JsonSyntaxException instead of returning a partly filled object.
     */
    public static HonorAddedRequest objectFromData(String str) {
        return new Gson().fromJson(str, HonorAddedRequest.class);
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this request.
     */
    public List<Attachment> getAttachments() {
        return attachments;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getAwardCategory() {
        return awardCategory;
    }

    public String getAwardCategoryName() {
        return awardCategoryName;
    }

    public String getAwardLevel() {
        return awardLevel;
    }

    public String getAwardLevelName() {
        return awardLevelName;
    }

    public String getAwardName() {
        return awardName;
    }

    public String getAwardTime() {
        return awardTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public int getCreateUserType() {
        return createUserType;
    }

    public String getHelper() {
        return helper;
    }

    public int getMemberType() {
        return memberType;
    }

    public List<AwardMemberBean> getMembers() {
        return members;
    }

    public String getPercentId() {
        return percentId;
    }

    public String getPercentName() {
        return percentName;
    }

    public String getRemark() {
        return remark;
    }

    public double getScore() {
        return score;
    }

    public String getSponsor() {
        return sponsor;
    }

    public String getTermId() {
        return termId;
    }

    public int getTermType() {
        return termType;
    }

    public String getTermYear() {
        return termYear;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list also change what gets
     * serialized.
     */
    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAwardCategory(String awardCategory) {
        this.awardCategory = awardCategory;
    }

    public void setAwardCategoryName(String awardCategoryName) {
        this.awardCategoryName = awardCategoryName;
    }

    public void setAwardLevel(String awardLevel) {
        this.awardLevel = awardLevel;
    }

    public void setAwardLevelName(String awardLevelName) {
        this.awardLevelName = awardLevelName;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public void setAwardTime(String awardTime) {
        this.awardTime = awardTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserType(int createUserType) {
        this.createUserType = createUserType;
    }

    public void setHelper(String helper) {
        this.helper = helper;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setMembers(List<AwardMemberBean> members) {
        this.members = members;
    }

    public void setPercentId(String percentId) {
        this.percentId = percentId;
    }

    public void setPercentName(String percentName) {
        this.percentName = percentName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    public void setTermYear(String termYear) {
        this.termYear = termYear;
    }


}
