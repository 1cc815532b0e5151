/*
 * Carries a user's profile details as public fields with a getter and setter for each, so callers
 * can use either route and both see the same value. Nothing is derived or checked, and the only
 * naming mismatch is the birthday pair, whose getter and setter are named getBirthday and
 * setBirthday while the field is Birthdate.
 */
package com.albevik.base.entity;

public class UserInfoBean {
    public String UserId;
    public String Name;
    public String HeadImgUrl;
    public int Gender;
    /**
     * Accessed as getBirthday and setBirthday, so code looking for getBirthdate will not find it.
     */
    public String Birthdate;
    public String ClassId;
    public String GradeId;
    public String Hobbies;
    public String SchoolId;
    public String ContractAdress;
    public String ContractTel;
    public String Email;
    /**
     * Stored as a plain int with no range check.
     */
    public int UserType;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        HeadImgUrl = headImgUrl;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public String getBirthday() {
        return Birthdate;
    }

    public void setBirthday(String birthday) {
        Birthdate = birthday;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getGradeId() {
        return GradeId;
    }

    public void setGradeId(String gradeId) {
        GradeId = gradeId;
    }

    public String getHobbies() {
        return Hobbies;
    }

    public void setHobbies(String hobbies) {
        Hobbies = hobbies;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public String getContractAdress() {
        return ContractAdress;
    }

    public void setContractAdress(String contractAdress) {
        ContractAdress = contractAdress;
    }

    public String getContractTel() {
        return ContractTel;
    }

    public void setContractTel(String contractTel) {
        ContractTel = contractTel;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }
}
