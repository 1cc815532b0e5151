/*
 * Collects the parameters for group operations as public fields on top of BaseBean: course, class,
 * term, user, group ids and names, group and student lists, evaluation ids and a delete flag.
 * setEvaId and the copy constructor both write one value into EvaId and EvalutionId, while direct
 * field writes can set them apart. GROUP_NONE, GROUP_ADMIN and GROUP_UNADMIN name the int values
 * 0, 1 and 2.
 */
package com.albevik.base.entity.request;

import com.albevik.base.entity.BaseBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class GroupRequest extends BaseBean {
    public String CourseId;
    public String ClassId;
    public String TermId;
    public String UserId;
    public String GroupName;
    public String GroupId;
    public List<GroupBean> GroupList;
    public String SchoolId;
    public int GroupType;
    public String EvaId;
    public String EvalutionId;
    public String Ids;
    public String ParentCode;
    public List<GroupMember> GroupStudentList;
    public String FJID;
    public int IsDelete;
    /**
     * igoreCourse is a plain flag that defaults to false; this class only stores it.
     */
    public boolean igoreCourse;

    public String getClassId() {
        return ClassId;
    }

    public String getCourseId() {
        return CourseId;
    }

    public String getEvaId() {
        return EvaId;
    }

    public String getFJID() {
        return FJID;
    }

    public String getGroupId() {
        return GroupId;
    }

    public List<GroupBean> getGroupList() {
        return GroupList;
    }

    public String getGroupName() {
        return GroupName;
    }

    public List<GroupMember> getGroupStudentList() {
        return GroupStudentList;
    }

    public int getGroupType() {
        return GroupType;
    }

    public String getIds() {
        return Ids;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    public String getParentCode() {
        return ParentCode;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getTermId() {
        return TermId;
    }

    public String getUserId() {
        return UserId;
    }

    public boolean isIgoreCourse() {
        return igoreCourse;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    /**
     * Assigns the same id to EvalutionId and EvaId. There is no separate setter for EvalutionId,
     * so only a direct write to the public field can make the two differ.
     */
    public void setEvaId(String evaId) {
        EvalutionId = evaId;
        EvaId = evaId;
    }

    public void setFJID(String FJID) {
        this.FJID = FJID;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public void setGroupList(List<GroupBean> groupList) {
        GroupList = groupList;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public void setGroupStudentList(List<GroupMember> groupStudentList) {
        GroupStudentList = groupStudentList;
    }

    public void setGroupType(int groupType) {
        GroupType = groupType;
    }

    public void setIds(String ids) {
        Ids = ids;
    }

    public void setIgoreCourse(boolean igoreCourse) {
        this.igoreCourse = igoreCourse;
    }

    public void setIsDelete(int isDelete) {
        IsDelete = isDelete;
    }

    public void setParentCode(String parentCode) {
        ParentCode = parentCode;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setTermId(String termId) {
        TermId = termId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    /**
     * Copies only UserId, ClassId, GroupType, EvaId and IsDelete. Every other field starts null, 0
     * or false, and a null oldRequest throws NullPointerException.
     */
    public GroupRequest(GroupRequest oldRequest) {
        UserId = oldRequest.UserId;
        ClassId = oldRequest.ClassId;
        GroupType = oldRequest.GroupType;
        // The chained assignment stores the old EvaId in both fields, so the copy's EvalutionId
        // follows the old EvaId even when the old EvalutionId differed.
        EvaId = EvalutionId = oldRequest.EvaId;
        IsDelete = oldRequest.IsDelete;
    }

    public GroupRequest() {
    }
    public static final int GROUP_NONE = 0;
    public static final int GROUP_ADMIN = 1;
    public static final int GROUP_UNADMIN = 2;

    /**
     * Source retention keeps this annotation out of the class files, so it has no effect at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GroupType {
    }
}
