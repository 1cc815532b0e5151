/*
 * Carries the parameters for club requests in one flat bean. It holds identifiers for term,
 * school, user, student, group, class, member and activity, plus time bounds, auditor and creator
 * details, status codes and a list of PersonBean student entries. Each field has a plain getter
 * and setter with no checks. A caller fills only the fields a given call needs and leaves the rest
 * at null or 0.
 */
package com.albevik.growthcompass4.elective.bean;

import com.albevik.base.entity.BaseBean;

import java.util.List;

public class ClubDetailRequest extends BaseBean {


    private String Id;
    private String TermId;
    private String SchoolId;
    private String UserId;
    private String StudentId;
    /**
     * Ids and ActivityIds are single strings rather than lists, so the caller must join any set of
     * identifiers into one string first.
     */
    private String Ids;
    private String GroupId;
    /**
     * The field keeps the spelling GraoupName, and its getter and setter use the same spelling.
     */
    private String GraoupName;
    private String ClassId;
    private String MemberId;
    /**
     * EndDate/EndTime and StartDate/BeginTime are separate string fields; the bean does not keep
     * the pairs in sync.
     */
    private String EndDate;
    private String EndTime;
    private String AuditorName;
    /**
     * MemberStatus and RevocationType are ints, so an unset value cannot be told apart from an
     * explicit 0.
     */
    private int MemberStatus;
    private String CreateUserId;
    private String AuditorId;
    private String CreateUserName;
    private String UserName;
    private String BeginTime;
    private String StartDate;
    private String ClubActivityType;
    private String ActivityId;
    private String ActivityIds;
    private String ObjectId;
    /**
     * ActivityType is public, so it can be written directly or through setActivityType; both reach
     * the same field.
     */
    public int ActivityType;
    private int RevocationType;
    private String ItemId;
    private String ThemeActivityId;
    private String Remark;
    /**
     * Despite its name, this holds a list of PersonBean objects. It is null until set.
     */
    private List<PersonBean> StudentInfoStr;

    public String getActivityId() {
        return ActivityId;
    }

    public String getActivityIds() {
        return ActivityIds;
    }

    public int getActivityType() {
        return ActivityType;
    }

    public String getAuditorId() {
        return AuditorId;
    }

    public String getAuditorName() {
        return AuditorName;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public String getClassId() {
        return ClassId;
    }

    public String getClubActivityType() {
        return ClubActivityType;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getGraoupName() {
        return GraoupName;
    }

    public String getGroupId() {
        return GroupId;
    }

    public String getId() {
        return Id;
    }

    public String getIds() {
        return Ids;
    }

    public String getItemId() {
        return ItemId;
    }

    public String getMemberId() {
        return MemberId;
    }

    public int getMemberStatus() {
        return MemberStatus;
    }

    public String getObjectId() {
        return ObjectId;
    }

    public String getRemark() {
        return Remark;
    }

    public int getRevocationType() {
        return RevocationType;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getStudentId() {
        return StudentId;
    }

    public List<PersonBean> getStudentInfoStr() {
        return StudentInfoStr;
    }

    public String getTermId() {
        return TermId;
    }

    public String getThemeActivityId() {
        return ThemeActivityId;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setActivityId(String activityId) {
        ActivityId = activityId;
    }

    public void setActivityIds(String activityIds) {
        ActivityIds = activityIds;
    }

    /**
     * Writes the same public field that callers may also assign directly.
     */
    public void setActivityType(int activityType) {
        ActivityType = activityType;
    }

    public void setAuditorId(String auditorId) {
        AuditorId = auditorId;
    }

    public void setAuditorName(String auditorName) {
        AuditorName = auditorName;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public void setClubActivityType(String clubActivityType) {
        ClubActivityType = clubActivityType;
    }

    public void setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setGraoupName(String graoupName) {
        GraoupName = graoupName;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIds(String ids) {
        Ids = ids;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public void setMemberStatus(int memberStatus) {
        MemberStatus = memberStatus;
    }

    public void setObjectId(String objectId) {
        ObjectId = objectId;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Accepts any int; there is no range check here.
     */
    public void setRevocationType(int revocationType) {
        RevocationType = revocationType;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list show
     * up in this request.
     */
    public void setStudentInfoStr(List<PersonBean> studentInfoStr) {
        StudentInfoStr = studentInfoStr;
    }

    public void setTermId(String termId) {
        TermId = termId;
    }

    public void setThemeActivityId(String themeActivityId) {
        ThemeActivityId = themeActivityId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

}
