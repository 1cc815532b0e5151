/*
 * Holds one per-system count row: an id and a count bound to the keys CZTXId and Number, plus
 * name, image and remark strings. It also carries school, student, term year and term type, the
 * same four fields that make up GrowthSystemCountRequest. Fields without annotations bind to JSON
 * keys equal to their names. Instances come from objectFromData, from the nine-argument
 * constructor, or from the no-arg constructor plus setters.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class GrowthSystemCountEntity {

    @SerializedName("CZTXId")
    private String systemId;

    /**
     * These three have no annotation, so Gson fills them only from keys named exactly systemName,
     * systemImage and systemRemark.
     */
    private String systemName;
    private String systemImage;
    private String systemRemark;

    @SerializedName("Number")
    private int number;

    private String SchoolId;
    private String StudentId;
    private String TermYear;
    private int TermType;

    /**
     * Assigns all nine fields directly, with the lowercase parameters feeding the capitalized
     * fields.
     */
    public GrowthSystemCountEntity(String systemId, String systemName, String systemImage, String systemRemark, int number, String schoolId, String studentId, String termYear, int termType) {
        this.systemId = systemId;
        this.systemName = systemName;
        this.systemImage = systemImage;
        this.systemRemark = systemRemark;
        this.number = number;
        SchoolId = schoolId;
        StudentId = studentId;
        TermYear = termYear;
        TermType = termType;
    }

    /**
     * Parses with Gson. Null or empty input gives null rather than an empty entity.
     */
    public static GrowthSystemCountEntity objectFromData(String str) {

        return new Gson().fromJson(str, GrowthSystemCountEntity.class);
    }

    public int getNumber() {
        return number;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getStudentId() {
        return StudentId;
    }

    public String getSystemId() {
        return systemId;
    }

    public String getSystemImage() {
        return systemImage;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getSystemRemark() {
        return systemRemark;
    }

    public int getTermType() {
        return TermType;
    }

    public String getTermYear() {
        return TermYear;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public void setSystemImage(String systemImage) {
        this.systemImage = systemImage;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setSystemRemark(String systemRemark) {
        this.systemRemark = systemRemark;
    }

    public void setTermType(int termType) {
        TermType = termType;
    }

    public void setTermYear(String termYear) {
        TermYear = termYear;
    }

    /**
     * Lets Gson create instances without the nine-argument constructor; fields start as null or 0.
     */
    public GrowthSystemCountEntity() {
    }
}
