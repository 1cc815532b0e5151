/*
 * Holds one student's points row in a class tree, along with display data for that tree. Gson maps
 * "Id", "XSId", "BJId", "JF", "SSXX", "SSXQ" and "CZSLX" onto the annotated fields. loadTime,
 * progress, treePath, treeBgPath and level have no annotation and use their field names.
 * objectFromData parses a JSON string with a default Gson. Each of the student and class ids has
 * two accessor pairs with different letter case, and both pairs read and write the same field.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * @Description: 班级树成绩表
 */
public class ClassTreeScoreEntity {

    /**
     * No annotation, so it is read and written in JSON under "loadTime", as a string.
     */
    private String loadTime;

    /**
     * id
     */
    @SerializedName("Id")
    private int id;
    /**
     * 学生id
     */
    @SerializedName("XSId")
    private String xSId;
    /**
     * 班级id
     */
    @SerializedName("BJId")
    private String bJId;
    /**
     * 积分
     */
    @SerializedName("JF")
    private double jf;

    /**
     * No annotation; it travels in JSON as "progress" and is only stored and returned here.
     */
    private int progress;
    /**
     * 学校id
     */
    @SerializedName("SSXX")
    private String ssxx;
    /**
     * 学期id
     */
    @SerializedName("SSXQ")
    private String ssxq;
    /**
     * 操作数量 -1
     */
    @SerializedName("CZSLX")
    private int czslx;

    /**
     * 节点
     */
    private String treePath;
    /**
     * 背景
     */
    private String treeBgPath;
    /**
     * 等级
     */
    private int level;

    /**
     * Sets every field except level, which stays 0 until setLevel is called.
     */
    public ClassTreeScoreEntity(int id, String xSId, String bJId, double jf, String ssxx, String ssxq, int czslx,
                                String loadTime, int progress, String treeBgPath, String treePath) {
        this.id = id;
        this.xSId = xSId;
        this.bJId = bJId;
        this.jf = jf;
        this.ssxx = ssxx;
        this.ssxq = ssxq;
        this.czslx = czslx;
        this.loadTime = loadTime;
        this.progress = progress;
        this.treeBgPath = treeBgPath;
        this.treePath = treePath;


    }

    public ClassTreeScoreEntity() {
    }

    /**
     * Returns null for null or empty input, and throws JsonSyntaxException for malformed JSON.
     */
    public static ClassTreeScoreEntity objectFromData(String str) {

        return new Gson().fromJson(str, ClassTreeScoreEntity.class);
    }

    public String getBJId() {
        return bJId;
    }

    public void setBJId(String bJId) {
        this.bJId = bJId;
    }

    public int getCzslx() {
        return czslx;
    }

    public void setCzslx(int czslx) {
        this.czslx = czslx;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Points are kept as a double, so fractional values from "JF" survive parsing.
     */
    public double getJf() {
        return jf;
    }

    public void setJf(double jf) {
        this.jf = jf;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(String loadTime) {
        this.loadTime = loadTime;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getSsxq() {
        return ssxq;
    }

    public void setSsxq(String ssxq) {
        this.ssxq = ssxq;
    }

    public String getSsxx() {
        return ssxx;
    }

    public void setSsxx(String ssxx) {
        this.ssxx = ssxx;
    }

    public String getTreeBgPath() {
        return treeBgPath;
    }

    public void setTreeBgPath(String treeBgPath) {
        this.treeBgPath = treeBgPath;
    }

    public String getTreePath() {
        return treePath;
    }

    public void setTreePath(String treePath) {
        this.treePath = treePath;
    }

    public String getXSId() {
        return xSId;
    }

    public void setXSId(String xSId) {
        this.xSId = xSId;
    }

    /**
     * Same field as getBJId; either spelling can be used.
     */
    public String getbJId() {
        return bJId;
    }

    public void setbJId(String bJId) {
        this.bJId = bJId;
    }

    /**
     * Same field as getXSId; setxSId and setXSId also write the same field.
     */
    public String getxSId() {
        return xSId;
    }

    public void setxSId(String xSId) {
        this.xSId = xSId;
    }

}
