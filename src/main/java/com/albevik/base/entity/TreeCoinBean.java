/*
 * Holds one score entry that objectFromData parses from JSON, with each annotated field tied to
 * its upper-case key. courseName, activeName and isPickUp carry no annotation, so default Gson
 * naming fills them only from keys spelled like the field. Otherwise they stay null or false until
 * a setter changes them. TreeCoinBeanCoverter stores lists of these entries as a JSON string, and
 * TreeCoinRoot holds them as coinList.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class TreeCoinBean {

    @SerializedName(value = "ZBXS")
    private int indexType;
    @SerializedName(value = "BZ")
    private String remark;
    @SerializedName(value = "CreateTime")
    private String createTime;


    @SerializedName(value = "CourseId")
    private String courseId;
    private String courseName;

    @SerializedName(value = "DataType")
    private int dataType;

    /**
     * The EvaId key lands in activeId, alongside activeName, which is not bound to any annotated
     * key.
     */
    @SerializedName(value = "EvaId")
    private String activeId;
    @SerializedName(value = "IndexId")
    private String indexId;
    @SerializedName(value = "IndexName")
    private String indexName;
    @SerializedName(value = "Id")
    private String id;
    /**
     * Score is a double, so fractional values in the JSON are kept.
     */
    @SerializedName(value = "Score")
    private double score;

    private String activeName;

    /**
     * Defaults to false; setPickUp is the only method here that changes it.
     */
    private boolean isPickUp;

    /**
     * Creates a Gson per call. A null string yields null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static TreeCoinBean objectFromData(String str) {

        return new Gson().fromJson(str, TreeCoinBean.class);
    }

    public String getActiveId() {
        return activeId;
    }

    public String getActiveName() {
        return activeName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDataType() {
        return dataType;
    }

    public String getId() {
        return id;
    }

    public String getIndexId() {
        return indexId;
    }

    public String getIndexName() {
        return indexName;
    }

    public int getIndexType() {
        return indexType;
    }

    public Object getRemark() {
        return remark;
    }

    public double getScore() {
        return score;
    }

    public boolean isPickUp() {
        return isPickUp;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public void setIndexType(int indexType) {
        this.indexType = indexType;
    }

    public void setPickUp(boolean pickUp) {
        isPickUp = pickUp;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
