/*
 * Carries the details of one student to be added as JSON. Every field is mapped by @SerializedName
 * to a short key, so the Java names can change freely but the annotation values must stay exactly
 * as they are. All fields are plain values with getters and setters and no checks, so any of them
 * may be null except gender.
 */
package com.albevik.base.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 新增学生的信息，随 StudentAddedRequest 以 XSXXBInfo 提交；键名与 StudentAddedResponse 一致
 */
public class StudentAddedInfo {

    /**
     * 学生Id
     */
    @SerializedName("Id")
    private String id;
    /**
     * 姓名
     */
    @SerializedName("XM")
    private String name;
    /**
     * 学号
     */
    @SerializedName("XH")
    private String code;
    /**
     * 身份证号
     */
    @SerializedName("SFZJH")
    private String idNumber;
    /**
     * 性别
     */
    @SerializedName("XBM")
    private int gender;
    /**
     * 手机号码
     */
    @SerializedName("SJHM")
    private String phoneNumber;
    /**
     * 籍贯
     */
    @SerializedName("JG")
    private String place;
    /**
     * 出生日期
     */
    @SerializedName("CSRQ")
    private String birth;
    /**
     * 现住址
     */
    @SerializedName("XZZ")
    private String location;
    /**
     * 所属学校
     */
    @SerializedName("SSXX")
    private String schoolId;
    /**
     * 所属班级
     */
    @SerializedName("SSBJ")
    private String classId;
    /**
     * 所属年级
     */
    @SerializedName("SSNJ")
    private String gradeId;
    /**
     * 照片
     */
    @SerializedName("ZP")
    private String photo;
    /**
     * 民族
     */
    @SerializedName("MZ")
    private String nation;

    /**
     * The no-argument constructor lets Gson create an instance before it fills the fields by
     * reflection; keys absent from the JSON leave the strings null and gender at 0.
     */
    public StudentAddedInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    /**
     * gender is a primitive int, so it cannot be null: an unset or missing value reads as 0, and
     * Gson always writes it out, while it leaves out null strings by default.
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    /**
     * birth is kept as a raw string; no date parsing or format check happens here, so whatever
     * text is set is sent unchanged.
     */
    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * schoolId, classId and gradeId are independent strings; nothing here checks that the class
     * belongs to the grade or the school.
     */
    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }
}
