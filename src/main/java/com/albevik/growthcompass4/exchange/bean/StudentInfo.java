/*
 * Holds a student's identity, class and school details, read from JSON by Gson. Every field is
 * matched to a JSON key of the same name, except ClazzName, which is mapped to the key ClassName
 * by its annotation. The getters and setters only pass values through, so anything absent from the
 * JSON stays null.
 */
package com.albevik.growthcompass4.exchange.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class StudentInfo {

    private String ClassId;


    /**
     * Gson reads and writes this field under the key ClassName. The Java field can be renamed
     * freely, but changing the annotation value stops the JSON class name from being read.
     */
    @SerializedName("ClassName")
    private String ClazzName;
    private String SchoolId;
    private String SchoolName;
    private String StudentId;
    private String StudentName;
    private String StudentNum;
    private String ZP;



    /**
     * Creates a new Gson on each call and returns whatever it parses; keys other than ClassName
     * must match the field names exactly, including case.
     */
    public static StudentInfo objectFromData(String str) {

        return new Gson().fromJson(str, StudentInfo.class);
    }

    public String getClassId() {
        return ClassId;
    }

    public String getClazzName() {
        return ClazzName;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public String getStudentId() {
        return StudentId;
    }

    public String getStudentName() {
        return StudentName;
    }

    public String getStudentNum() {
        return StudentNum;
    }

    public String getZP() {
        return ZP;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public void setClazzName(String ClazzName) {
        this.ClazzName = ClazzName;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setSchoolName(String SchoolName) {
        this.SchoolName = SchoolName;
    }

    public void setStudentId(String StudentId) {
        this.StudentId = StudentId;
    }

    public void setStudentName(String StudentName) {
        this.StudentName = StudentName;
    }

    public void setStudentNum(String StudentNum) {
        this.StudentNum = StudentNum;
    }

    public void setZP(String ZP) {
        this.ZP = ZP;
    }

}
