/*
 * Holds one plan's details, filled from JSON by Gson and passed between Android components as a
 * Parcelable; it also declares Java Serializable. Some fields get readable names through
 * @SerializedName, such as JHMC into planName and XZZXPC into mode, while the rest use the JSON
 * key as the field name. Parceling works by position. writeToParcel writes every instance field,
 * 30 values in a fixed order. The Parcel constructor and readFromParcel read them back in the same
 * order with the same types. mode is annotated @PlanMode next to the two plan-mode constants.
 */
package com.albevik.growthcompass4.plan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.Attachment;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class PlanInfo implements Parcelable,Serializable {
    /**
     * 随机打卡
     */
    public static final int PLAN_RANDOM = 2;
    /**
     * 周期打卡
     */
     public static final int PLAN_PEROID = 1;

    /**
     * PlanMode has no members and SOURCE retention, so it is gone after compilation and does not
     * limit what mode holds.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlanMode {
    }

    /**
     * Leaves every field null or 0. Gson calls a no-argument constructor when one exists, and the
     * Parcel constructor cannot fill that role.
     */
    public PlanInfo() {
    }

    /**
     * Fixed serialVersionUID for Java serialization; changing it makes streams written earlier
     * fail with InvalidClassException. Gson skips static fields, so this value, the constants and
     * CREATOR never appear in JSON.
     */
    private static final long serialVersionUID = -2775679736193064721L;

    private String Id;
    @SerializedName("JHMC")
    private String planName;
    @SerializedName("JHNR")
    private String planContent;
    @SerializedName("KSRQ")
    private String startDate;
    @SerializedName("JFRQ")
    private String endDate;
    @SerializedName("CJR")
    private String createUserId;
    @SerializedName("CJRMC")
    private String createUserName;
    @SerializedName("CJSJ")
    private String createTime;
    @SerializedName("SSXX")
    private String schoolId;
    @SerializedName("XQId")
    private String termId;
    private int SFSC;
    private int ZHSC;
    private String JFLBId;
    private int TJRHDLX;
    private int SYZT;
    @SerializedName("ZXPC")
    private String frequency;
    private String FJBS;
    private int YWCS;
    private int GKZS;
    private String SYZTMC;
    @SerializedName("TJRHDLXMC")
    private String statisticType;
    @SerializedName("LBMC")
    private String typeName;
    private int TotalCount;
    /**
     * The JSON key FJList fills attachments, which is separate from the String FJBS; Gson fills
     * each only from its own key.
     */
    @SerializedName("FJList")
    private List<Attachment> attachments;

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    private String KZNJ;
    private String SRSZ;
    @SerializedName("SRFSList")
    private List<PlanInputType> inputList;

    /**
     * mode comes from XZZXPC and count from MZSJ; both are ints, so a missing key leaves 0, and
     * inputList from SRFSList stays null when absent.
     */
    @PlanMode
    @SerializedName("XZZXPC")
    private int mode;

    @SerializedName("MZSJ")
    private int count;

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getKZNJ() {
        return KZNJ;
    }

    public void setKZNJ(String KZNJ) {
        this.KZNJ = KZNJ;
    }

    public String getSRSZ() {
        return SRSZ;
    }

    public void setSRSZ(String SRSZ) {
        this.SRSZ = SRSZ;
    }

    public List<PlanInputType> getInputList() {
        return inputList;
    }

    public void setInputList(List<PlanInputType> inputList) {
        this.inputList = inputList;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public static PlanInfo objectFromData(String str) {

        return new Gson().fromJson(str, PlanInfo.class);
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFJBS() {
        return FJBS;
    }

    public int getGKZS() {
        return GKZS;
    }

    public String getId() {
        return Id;
    }

    public String getJFLBId() {
        return JFLBId;
    }

    public String getPlanContent() {
        return planContent;
    }

    public String getPlanName() {
        return planName;
    }

    public int getSFSC() {
        return SFSC;
    }

    public int getSYZT() {
        return SYZT;
    }

    public String getSYZTMC() {
        return SYZTMC;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatisticType() {
        return statisticType;
    }

    public int getTJRHDLX() {
        return TJRHDLX;
    }

    public String getTermId() {
        return termId;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getYWCS() {
        return YWCS;
    }

    public int getZHSC() {
        return ZHSC;
    }


    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFJBS(String FJBS) {
        this.FJBS = FJBS;
    }

    public void setGKZS(int GKZS) {
        this.GKZS = GKZS;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setJFLBId(String JFLBId) {
        this.JFLBId = JFLBId;
    }

    public void setPlanContent(String planContent) {
        this.planContent = planContent;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setSFSC(int SFSC) {
        this.SFSC = SFSC;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public void setSYZT(int SYZT) {
        this.SYZT = SYZT;
    }

    public void setSYZTMC(String SYZTMC) {
        this.SYZTMC = SYZTMC;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatisticType(String statisticType) {
        this.statisticType = statisticType;
    }

    public void setTJRHDLX(int TJRHDLX) {
        this.TJRHDLX = TJRHDLX;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setYWCS(int YWCS) {
        this.YWCS = YWCS;
    }

    public void setZHSC(int ZHSC) {
        this.ZHSC = ZHSC;
    }

    /**
     * The accessors read getGetFinishDate and setGetFinishDate because the field itself is named
     * GetFinishDate, which is also its JSON key.
     */
    public String getGetFinishDate() {
        return GetFinishDate;
    }

    public void setGetFinishDate(String getFinishDate) {
        GetFinishDate = getFinishDate;
    }

    private String GetFinishDate;


    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * The write order is the contract: the Parcel constructor and readFromParcel must read the
     * same types at the same positions. Adding a String after Id only here would land it in
     * planName on read and shift every later value by one. A new field therefore has to go in at
     * the same spot in all three methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.planName);
        dest.writeString(this.planContent);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.createUserId);
        dest.writeString(this.createUserName);
        dest.writeString(this.createTime);
        dest.writeString(this.schoolId);
        dest.writeString(this.termId);
        dest.writeInt(this.SFSC);
        dest.writeInt(this.ZHSC);
        dest.writeString(this.JFLBId);
        dest.writeInt(this.TJRHDLX);
        dest.writeInt(this.SYZT);
        dest.writeString(this.frequency);
        dest.writeString(this.FJBS);
        dest.writeInt(this.YWCS);
        dest.writeInt(this.GKZS);
        dest.writeString(this.SYZTMC);
        dest.writeString(this.statisticType);
        dest.writeString(this.typeName);
        dest.writeInt(this.TotalCount);
        dest.writeString(this.KZNJ);
        dest.writeString(this.SRSZ);
        // writeTypedList records -1 for a null list and createTypedArrayList turns that back into
        // null, so a null attachments or inputList survives the round trip. Both element types
        // must be Parcelable with a CREATOR.
        dest.writeTypedList(this.attachments);
        dest.writeString(this.GetFinishDate);
        dest.writeTypedList(this.inputList);
        dest.writeInt(this.mode);
        dest.writeInt(this.count);
    }

    /**
     * Overwrites every field of this existing instance, reading from the parcel's current
     * position. That position must be where this object's writeToParcel output begins, or every
     * value is misassigned.
     */
    public void readFromParcel(Parcel source) {
        this.Id = source.readString();
        this.planName = source.readString();
        this.planContent = source.readString();
        this.startDate = source.readString();
        this.endDate = source.readString();
        this.createUserId = source.readString();
        this.createUserName = source.readString();
        this.createTime = source.readString();
        this.schoolId = source.readString();
        this.termId = source.readString();
        this.SFSC = source.readInt();
        this.ZHSC = source.readInt();
        this.JFLBId = source.readString();
        this.TJRHDLX = source.readInt();
        this.SYZT = source.readInt();
        this.frequency = source.readString();
        this.FJBS = source.readString();
        this.YWCS = source.readInt();
        this.GKZS = source.readInt();
        this.SYZTMC = source.readString();
        this.statisticType = source.readString();
        this.typeName = source.readString();
        this.TotalCount = source.readInt();
        this.KZNJ = source.readString();
        this.SRSZ = source.readString();
        // Each element is rebuilt through Attachment.CREATOR into a new ArrayList.
        this.attachments = source.createTypedArrayList(Attachment.CREATOR);
        this.GetFinishDate = source.readString();
        this.inputList = source.createTypedArrayList(PlanInputType.CREATOR);
        this.mode = source.readInt();
        this.count = source.readInt();
    }

    /**
     * Called by CREATOR; it reads in the same order as readFromParcel, so the two must change
     * together.
     */
    public PlanInfo(Parcel in) {
        this.Id = in.readString();
        this.planName = in.readString();
        this.planContent = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.createUserId = in.readString();
        this.createUserName = in.readString();
        this.createTime = in.readString();
        this.schoolId = in.readString();
        this.termId = in.readString();
        this.SFSC = in.readInt();
        this.ZHSC = in.readInt();
        this.JFLBId = in.readString();
        this.TJRHDLX = in.readInt();
        this.SYZT = in.readInt();
        this.frequency = in.readString();
        this.FJBS = in.readString();
        this.YWCS = in.readInt();
        this.GKZS = in.readInt();
        this.SYZTMC = in.readString();
        this.statisticType = in.readString();
        this.typeName = in.readString();
        this.TotalCount = in.readInt();
        this.KZNJ = in.readString();
        this.SRSZ = in.readString();
        this.attachments = in.createTypedArrayList(Attachment.CREATOR);
        this.GetFinishDate = in.readString();
        this.inputList = in.createTypedArrayList(PlanInputType.CREATOR);
        this.mode = in.readInt();
        this.count = in.readInt();
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Parcelable.Creator<PlanInfo> CREATOR = new Parcelable.Creator<PlanInfo>() {
        @Override
        public PlanInfo createFromParcel(Parcel source) {
            return new PlanInfo(source);
        }

        @Override
        public PlanInfo[] newArray(int size) {
            return new PlanInfo[size];
        }
    };
}
