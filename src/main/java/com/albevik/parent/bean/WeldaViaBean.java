/*
 * Gson-mapped record of one item, with a score, text fields, an attachment list, a total count and
 * a link to a parent by id. Most fields use short uppercase JSON keys. CourseId, courseName and
 * parentName have no annotation, so Gson maps them under their own field names. objectFromData
 * parses a JSON string into a new instance.
 */
package com.albevik.parent.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.Attachment;

import java.util.List;

public class WeldaViaBean {

    /**
     * No SerializedName: Gson maps these under "CourseId" and "courseName", so renaming the field
     * changes the key.
     */
    private String CourseId;
    private String courseName;
    @SerializedName("DataTableType")
    private int dataTableType;
    /**
     * Parsed as a double, so fractional JSON values such as 4.5 keep their fraction.
     */
    @SerializedName("DF")
    private double df;
    @SerializedName("FJBS")
    private String fjbs;
    @SerializedName("FSSJ")
    private String fssj;
    @SerializedName("HDMC")
    private String hdmc;
    @SerializedName("Id")
    private String id;
    @SerializedName("MS")
    private String ms;
    @SerializedName("XQ")
    private String xq;

    /**
     * The Java name differs from the JSON key: "ZHDId" fills parentId.
     */
    @SerializedName("ZHDId")
    private String parentId;

    /**
     * Stays null when "FJList" is absent rather than becoming an empty list.
     */
    @SerializedName("FJList")
    private List<Attachment> fJList;

    @SerializedName("TotalCount")
    private int totalCount;

    /**
     * Unannotated, so Gson uses the key "parentName"; it can also be filled in locally through the
     * setter.
     */
    private String parentName;

    public static WeldaViaBean objectFromData(String str) {

        // A new Gson per call; null input returns null.
        return new Gson().fromJson(str, WeldaViaBean.class);
    }

    public String getCourseId() {
        return CourseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getDataTableType() {
        return dataTableType;
    }

    public double getDf() {
        return df;
    }

    public String getFjbs() {
        return fjbs;
    }

    public String getFssj() {
        return fssj;
    }

    public String getHdmc() {
        return hdmc;
    }

    public String getId() {
        return id;
    }

    public String getMs() {
        return ms;
    }

    public String getXq() {
        return xq;
    }

    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDataTableType(int dataTableType) {
        this.dataTableType = dataTableType;
    }

    public void setDf(double df) {
        this.df = df;
    }

    public void setFjbs(String fjbs) {
        this.fjbs = fjbs;
    }

    public void setFssj(String fssj) {
        this.fssj = fssj;
    }

    public void setHdmc(String hdmc) {
        this.hdmc = hdmc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMs(String ms) {
        this.ms = ms;
    }

    public void setXq(String xq) {
        this.xq = xq;
    }


    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public List<Attachment> getfJList() {
        // Both this getter and getFJList return the same list reference.
        return fJList;
    }

    public List<Attachment> getFJList() {
        return fJList;
    }

    public void setFJList(List<Attachment> fJList) {
        this.fJList = fJList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
