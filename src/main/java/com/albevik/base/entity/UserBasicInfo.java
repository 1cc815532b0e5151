/*
 * Snapshot of the signed-in user's school, identity, class, grade and current week. getInfo copies
 * these from the user bean and current week held by the Commons singleton. Fields are public and
 * also have accessors, except UserName, which has none.
 */
package com.albevik.base.entity;

import com.albevik.base.common.Commons;

public class UserBasicInfo {

        public String SchoolCode;
        public String SchoolId;
        public String SchoolName;
        public String UserId;
        public String UserName;
        public String StudentId;
        public int UserType;

    public String ClassId;
    public String GradeId;
    public int WeekNum;

    public UserBasicInfo() {
        Commons.Companion.getInstance().getUserBean();
    }

    public String getSchoolCode() {
        return SchoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        SchoolCode = schoolCode;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }



    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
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

    public int getWeekNum() {
        return WeekNum;
    }

    public void setWeekNum(int weekNum) {
        WeekNum = weekNum;
    }

    /**
     * Returns null when Commons has no user bean. Otherwise each call builds a new object.
     * SchoolId comes from getOrgId, UserName from getXSM and StudentId from getJZGLXX.
     */
    public static UserBasicInfo getInfo(){
        UserBean userBean =Commons.Companion.getInstance().getUserBean();
            if(userBean!=null){
            UserBasicInfo info=new UserBasicInfo();
            info.SchoolCode=userBean.getSchoolCode();
            info.SchoolId=userBean.getOrgId();
            info.SchoolName=userBean.getSchoolName();
            info.UserId=userBean.getUserId();
            info.UserName=userBean.getXSM();
            info.UserType=userBean.getUserType();
            info.StudentId=userBean.getJZGLXX();
            info.ClassId=userBean.getClassId();
            info.GradeId=userBean.getGradeId();
            // With no current week, WeekNum stays at its default of 0.
            WeekEntity weekEntity=Commons.Companion.getInstance().getCurrentWeek();
            if(weekEntity!=null){
                info.WeekNum=weekEntity.getWeekNumber();
            }
            return info;
        }
        return null;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public String getStudentId() {
        return StudentId;
    }
}
