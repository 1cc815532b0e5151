/*
 * Holds one scored record read from JSON: ids for a student and a user, a score, an index and its
 * parent index with their names, a time string, a remark and attachments. Most fields map from
 * short Gson keys, while PJCYDXLX, studentName, studentPhoto and userName map by their own names.
 * objectFromData is the only parsing entry; everything else is plain access.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.Attachment;

import java.util.List;

public class ClassAnalysisDetailBean {

    /**
     * Not annotated, so Gson matches it to the key PJCYDXLX; as an int it reads 0 when that key is
     * absent.
     */
    private int PJCYDXLX;
    @SerializedName("BPJDXID")
    private String studentId;
    @SerializedName("DF")
    private double score;
    @SerializedName("FJZBMC")
    private String parentName;
    @SerializedName("FZBId")
    private String parentId;
    @SerializedName("PJR")
    private String userId;
    /**
     * Kept as the raw string from PJSJ; nothing here parses it as a date.
     */
    @SerializedName("PJSJ")
    private String pjrq;
    @SerializedName("TWMS")
    private String remark;
    @SerializedName("ZBId")
    private String indexId;
    @SerializedName("ZBMC")
    private String indexName;
    /**
     * indexClassify is an int taken from ZBXS; a missing key leaves 0.
     */
    @SerializedName("ZBXS")
    private int indexClassify;
    /**
     * Read from the AttachList array; stays null when the key is absent, so check before
     * iterating.
     */
    @SerializedName("AttachList")
    private List<Attachment> attachments;
    private String studentName;
    private String studentPhoto;
    private String userName;

    /**
     * Uses a new Gson instance per call; malformed JSON makes it throw JsonSyntaxException.
     */
    public static ClassAnalysisDetailBean objectFromData(String str) {

        return new Gson().fromJson(str, ClassAnalysisDetailBean.class);
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public int getIndexClassify() {
        return indexClassify;
    }

    public String getIndexId() {
        return indexId;
    }

    public String getIndexName() {
        return indexName;
    }

    public int getPJCYDXLX() {
        return PJCYDXLX;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getPjrq() {
        return pjrq;
    }

    public String getRemark() {
        return remark;
    }

    public double getScore() {
        return score;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentPhoto() {
        return studentPhoto;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setIndexClassify(int indexClassify) {
        this.indexClassify = indexClassify;
    }

    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public void setPJCYDXLX(int PJCYDXLX) {
        this.PJCYDXLX = PJCYDXLX;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setPjrq(String pjrq) {
        this.pjrq = pjrq;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setStudentPhoto(String studentPhoto) {
        this.studentPhoto = studentPhoto;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
