/*
 * Holds a score record that can nest further records of its own type in list, together with a
 * count and a total score. It is Serializable for Java serialization and parsed from JSON by Gson,
 * which uses the field names as keys since none is annotated.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class ClassSubjectActiveBean implements Serializable {
    /**
     * Fixed so that serialized copies stay readable after the class is rebuilt; Gson skips static
     * fields, so it never appears in JSON.
     */
    private static final long serialVersionUID = -1670875737184943814L;

    private double DF;
    private String HDId;
    private String HDMC;
    private String XSId;
    private String XSXM;
    private double ZF;
    private String classId;
    /**
     * Elements are of this same class, so the data forms a tree; Java serialization of it needs
     * the chosen List implementation to be Serializable.
     */
    private List<ClassSubjectActiveBean> list;
    /**
     * setTotalCount takes totalCount and writes this capitalized field; Gson reads it from the key
     * TotalCount.
     */
    private int TotalCount;
    private double totalScore;

    public static ClassSubjectActiveBean objectFromData(String str) {

        return new Gson().fromJson(str, ClassSubjectActiveBean.class);
    }

    public String getClassId() {
        return classId;
    }

    public double getDF() {
        return DF;
    }

    public String getHDId() {
        return HDId;
    }

    public String getHDMC() {
        return HDMC;
    }

    public List<ClassSubjectActiveBean> getList() {
        return list;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public String getXSId() {
        return XSId;
    }

    public String getXSXM() {
        return XSXM;
    }

    public double getZF() {
        return ZF;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setDF(double DF) {
        this.DF = DF;
    }

    public void setHDId(String HDId) {
        this.HDId = HDId;
    }

    public void setHDMC(String HDMC) {
        this.HDMC = HDMC;
    }

    public void setList(List<ClassSubjectActiveBean> list) {
        this.list = list;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public void setXSId(String XSId) {
        this.XSId = XSId;
    }

    public void setXSXM(String XSXM) {
        this.XSXM = XSXM;
    }

    public void setZF(double ZF) {
        this.ZF = ZF;
    }
}
