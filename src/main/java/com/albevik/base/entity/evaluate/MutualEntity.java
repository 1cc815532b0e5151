/*
 * Plain mutable holder of thirteen values: string identifiers, a name and photo, and integer codes
 * such as gender, userType, termType and eobjType. It has no parsing, serialization interfaces or
 * checks. Values go in through the full constructor, the setters or the public fields, and come
 * out through the getters or the same fields.
 */
package com.albevik.base.entity.evaluate;

public class MutualEntity {

    /**
     * Every field is public, so the setters are optional and nothing enforces any value; the
     * integer codes have no named constants here.
     */
    public String Id;
    public String termYear;
    public int termType;
    public String name;
    public int gender;
    public String classId;
    public int eobjType;
    public String evaluateId;

    public String stageId;
    public String pjrId;

    public int userType;
    public String photo;
    public String schoolId;

    public String getClassId() {
        return classId;
    }

    public int getEobjType() {
        return eobjType;
    }

    public String getEvaluateId() {
        return evaluateId;
    }

    public int getGender() {
        return gender;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPjrId() {
        return pjrId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getStageId() {
        return stageId;
    }

    public int getTermType() {
        return termType;
    }

    public String getTermYear() {
        return termYear;
    }

    public int getUserType() {
        return userType;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setEobjType(int eobjType) {
        this.eobjType = eobjType;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPjrId(String pjrId) {
        this.pjrId = pjrId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    public void setTermYear(String termYear) {
        this.termYear = termYear;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Leaves every String null and every int 0; callers fill the fields afterwards.
     */
    public MutualEntity() {
    }

    /**
     * Assigns all thirteen fields, but in a parameter order unlike the declaration order: photo,
     * userType and schoolId come before evaluateId, termYear sits among the String identifiers,
     * and termType and eobjType come last. Six String parameters run back to back from schoolId to
     * classId, so swapped arguments there compile and land in the wrong fields.
     */
    public MutualEntity(String id, String name, int gender, String photo, int userType, String schoolId, String evaluateId, String stageId, String pjrId, String termYear, String classId, int termType, int eobjType) {
        Id = id;
        this.name = name;
        this.gender = gender;
        this.photo = photo;
        this.userType = userType;
        this.schoolId = schoolId;
        this.evaluateId = evaluateId;
        this.stageId = stageId;
        this.pjrId = pjrId;
        this.termYear = termYear;
        this.classId = classId;
        this.termType = termType;
        this.eobjType = eobjType;
    }
}
