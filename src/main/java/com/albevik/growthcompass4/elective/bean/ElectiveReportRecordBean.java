/*
 * Describes one evaluation entry read by Gson, mapping short JSON keys onto readable field names
 * and carrying a list of Attachment objects. Only EvaluationId, ZBId and MarkType are matched by
 * their own names; the other six fields take the keys given in their SerializedName annotations.
 */
package com.albevik.growthcompass4.elective.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.Attachment;

import java.util.List;

public class ElectiveReportRecordBean {

    private String EvaluationId;
    private String ZBId;

    /**
     * Description is public, so it can be read or set directly as well as through its accessors;
     * its JSON key is PJNR.
     */
    @SerializedName("PJNR")
    public String Description;
    @SerializedName("PJSJ")
    private String EvaluationTime;
    @SerializedName("ZBMC")
    private String IndexName;
    /**
     * DF is read into a double, so a whole number such as 5 arrives as 5.0.
     */
    @SerializedName("DF")
    private double Score;
    @SerializedName("ZBTB")
    private String Icon;
    private int MarkType;

    /**
     * FjList becomes a List of Attachment, which stays null, not empty, when the key is missing
     * from the JSON.
     */
    @SerializedName("FjList")
    private List<Attachment> AttachmentList;

    /**
     * Parses one JSON object with a new Gson; a null string gives null.
     */
    public static ElectiveReportRecordBean objectFromData(String str) {

        return new Gson().fromJson(str, ElectiveReportRecordBean.class);
    }

    public List<Attachment> getAttachmentList() {
        return AttachmentList;
    }

    public String getDescription() {
        return Description;
    }

    public String getEvaluationId() {
        return EvaluationId;
    }

    public String getEvaluationTime() {
        return EvaluationTime;
    }

    public String getIcon() {
        return Icon;
    }

    public String getIndexName() {
        return IndexName;
    }

    public int getMarkType() {
        return MarkType;
    }

    public double getScore() {
        return Score;
    }

    public String getZBId() {
        return ZBId;
    }

    public void setAttachmentList(List<Attachment> attachmentList) {
        AttachmentList = attachmentList;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setEvaluationId(String EvaluationId) {
        this.EvaluationId = EvaluationId;
    }

    public void setEvaluationTime(String EvaluationTime) {
        this.EvaluationTime = EvaluationTime;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

    public void setIndexName(String IndexName) {
        this.IndexName = IndexName;
    }

    public void setMarkType(int markType) {
        MarkType = markType;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    public void setZBId(String ZBId) {
        this.ZBId = ZBId;
    }

}
