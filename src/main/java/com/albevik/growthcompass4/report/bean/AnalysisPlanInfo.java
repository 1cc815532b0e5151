/*
 * Describes one plan record read from JSON through Gson @SerializedName keys, with all dates and
 * ids kept as raw strings. It also serves as a PopupData item: the plan name is its display text,
 * while its item id is always null. Getters and setters only copy values in and out; nothing is
 * validated or parsed.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.PopupData;

public class AnalysisPlanInfo implements PopupData {

    @SerializedName("CJR")
    private String createUserId;
    @SerializedName("CJRMC")
    private String createUserName;
    @SerializedName("CJSJ")
    private String createTime;
    /**
     * Start and end dates stay unparsed strings, so any ordering or format check falls to the
     * caller.
     */
    @SerializedName("JFRQ")
    private String endDate;
    @SerializedName("JHMC")
    private String planName;
    @SerializedName("JHNR")
    private String planContent;
    @SerializedName("KSRQ")
    private String startDate;
    @SerializedName("SSXX")
    private String schoolId;
    @SerializedName("XQId")
    private String termId;
    private String Id;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return Id;
    }

    /**
     * Returns null whatever Id holds, so PopupData users get no id from this item; getId gives the
     * stored value.
     */
    @Override
    public String getItemId() {
        return null;
    }

    /**
     * Gives planName, so the text is null when the JSON had no JHMC key.
     */
    @Override
    public String getItemText() {
        return planName;
    }

    public String getPlanContent() {
        return planContent;
    }

    public String getPlanName() {
        return planName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTermId() {
        return termId;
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

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setPlanContent(String planContent) {
        this.planContent = planContent;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }
}
