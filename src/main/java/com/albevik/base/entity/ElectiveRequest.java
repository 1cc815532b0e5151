/*
 * A mutable set of request parameters carried on BaseBean: school, term, class, grade, activity,
 * teacher, student and member identifiers, plus lists of ElectiveMember,
 * AfterSchoolAttendancesInfo and ElectiveRevokeInfo. Most accessors read or write a single field.
 * setBeginTime and setEndTime each copy their value into a second field, BeginDate or EndDate.
 * setClassId can fill GradeId from the organization data held by the Commons singleton, so the
 * order in which setClassId and setGradeId are called decides the final grade.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.albevik.base.common.Commons;

import java.util.List;

public class ElectiveRequest extends BaseBean {

    public String SchoolAreaId;

    public String SchCode;

    public String SchoolId;

    public String Id;

    public int PeriodType;

    public String CurriculaId;

    public String CreateUserId;

    public String CreateUserName;

    public String BeginTime;

    /**
     * BeginDate has no accessor of its own. setBeginTime copies into it, so it only tracks
     * BeginTime when the setter is used instead of the public field.
     */
    public String BeginDate;

    public String EndTime;

    public String Date;

    public String RecordDate;

    /**
     * Kept equal to EndTime only through setEndTime; writing the EndTime field directly leaves
     * EndDate unchanged.
     */
    public String EndDate;

    public int SourceType;

    public String ActivityId;

    public String GroupId;

    public String ClassId;

    public int ActivityType;

    /**
     * setClassId may fill this when it is still empty, and a later setGradeId or a direct field
     * write replaces the derived value.
     */
    public String GradeId;

    public int CancelType;

    public String TermId;

    public String SJBS;

    public String CurriculaName;

    public String CategoryName;

    public String CategoryId;

    public String TermYearStr;

    public String TeacherId;

    public String TeacherName;

    public String StudentCode;

    public String StudentId;

    public String MemberId;

    /**
     * The list fields store the caller's list reference as given and stay null until set.
     */
    public List<ElectiveMember> MemberList;

    public int AuditStatus;

    public int Gender;
    public String Photo;

    public List<AfterSchoolAttendancesInfo> StudentRecordData;
    public String Description;

    /**
     * AuditStat is separate from AuditStatus; each has its own accessor pair, and setting one
     * leaves the other unchanged.
     */
    public int AuditStat;

    public int TermType;

    public String IndexId;

    public int MemberType;

    /**
     * Ids is a single string, distinct from the SourceIds list declared at the end of the class.
     */
    public String Ids;

    public int JoinVerify;

    /**
     * 父亲的节点Id
     */
    public String ParentIndexId;
    public int MemberJoinType;
    public List<ElectiveRevokeInfo> EvaluationIdList;


    public String getActivityId() {
        return ActivityId;
    }

    public int getActivityType() {
        return ActivityType;
    }

    public int getAuditStat() {
        return AuditStat;
    }

    public int getAuditStatus() {
        return AuditStatus;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public int getCancelType() {
        return CancelType;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public String getClassId() {
        return ClassId;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public String getCurriculaId() {
        return CurriculaId;
    }

    public String getCurriculaName() {
        return CurriculaName;
    }

    public String getDate() {
        return Date;
    }

    public String getDescription() {
        return Description;
    }

    public String getEndTime() {
        return EndTime;
    }

    public List<ElectiveRevokeInfo> getEvaluationIdList() {
        return EvaluationIdList;
    }

    public int getGender() {
        return Gender;
    }

    public String getGradeId() {
        return GradeId;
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

    public String getIndexId() {
        return IndexId;
    }

    public int getJoinVerify() {
        return JoinVerify;
    }

    public String getMemberId() {
        return MemberId;
    }

    public int getMemberJoinType() {
        return MemberJoinType;
    }

    public List<ElectiveMember> getMemberList() {
        return MemberList;
    }

    public int getMemberType() {
        return MemberType;
    }

    public String getParentIndexId() {
        return ParentIndexId;
    }

    public int getPeriodType() {
        return PeriodType;
    }

    public String getPhoto() {
        return Photo;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public String getSJBS() {
        return SJBS;
    }

    public String getSchCode() {
        return SchCode;
    }

    public String getSchoolAreaId() {
        return SchoolAreaId;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public List<String> getSourceIds() {
        return SourceIds;
    }

    public int getSourceType() {
        return SourceType;
    }

    public String getStudentCode() {
        return StudentCode;
    }

    public String getStudentId() {
        return StudentId;
    }

    public List<AfterSchoolAttendancesInfo> getStudentRecordData() {
        return StudentRecordData;
    }

    public String getTeacherId() {
        return TeacherId;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public String getTermId() {
        return TermId;
    }

    public int getTermType() {
        return TermType;
    }

    public String getTermYearStr() {
        return TermYearStr;
    }

    public void setActivityId(String activityId) {
        ActivityId = activityId;
    }

    public void setActivityType(int activityType) {
        ActivityType = activityType;
    }

    public void setAuditStat(int auditStat) {
        AuditStat = auditStat;
    }

    public void setAuditStatus(int auditStatus) {
        AuditStatus = auditStatus;
    }

    /**
     * Sets two fields at once: setBeginTime("08:00") leaves both BeginTime and BeginDate equal to
     * "08:00".
     */
    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
        BeginDate = beginTime;
    }

    public void setCancelType(int cancelType) {
        CancelType = cancelType;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    /**
     * Only the first class set on an empty grade derives it. For example, with GradeId empty,
     * setClassId("c1") whose organization has parent "g1" gives GradeId "g1"; a later
     * setClassId("c2") keeps "g1" because GradeId is no longer empty.
     */
    public void setClassId(String classId) {
        ClassId = classId;
        // Derive the grade from the class's parent organization when no grade is set yet
        if (!TextUtils.isEmpty(classId)&& TextUtils.isEmpty(GradeId)){
            // A null or empty classId never reaches this lookup, and a null result here leaves
            // GradeId untouched.
            OrgEntity orgEntity = Commons.Companion.getInstance().getOrgEntityById(classId);
            if (orgEntity != null) {
                // The parent organization's id of the class is used as the grade id.
                GradeId = orgEntity.getParentId();
            }
        }
    }

    public void setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    public void setCurriculaId(String curriculaId) {
        CurriculaId = curriculaId;
    }

    public void setCurriculaName(String curriculaName) {
        CurriculaName = curriculaName;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * Mirrors the value into EndDate, just as setBeginTime does for BeginDate.
     */
    public void setEndTime(String endTime) {
        EndTime = endTime;
        EndDate = endTime;
    }

    public void setEvaluationIdList(List<ElectiveRevokeInfo> evaluationIdList) {
        EvaluationIdList = evaluationIdList;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    /**
     * A plain assignment with no lookup. If it is called before setClassId with a non-empty value,
     * that value prevents setClassId from deriving a grade.
     */
    public void setGradeId(String gradeId) {
        GradeId = gradeId;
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

    public void setIndexId(String indexId) {
        IndexId = indexId;
    }

    public void setJoinVerify(int joinVerify) {
        JoinVerify = joinVerify;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public void setMemberJoinType(int memberJoinType) {
        MemberJoinType = memberJoinType;
    }

    public void setMemberList(List<ElectiveMember> memberList) {
        MemberList = memberList;
    }

    public void setMemberType(int memberType) {
        MemberType = memberType;
    }

    public void setParentIndexId(String parentIndexId) {
        ParentIndexId = parentIndexId;
    }

    public void setPeriodType(int periodType) {
        PeriodType = periodType;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }

    public void setSJBS(String SJBS) {
        this.SJBS = SJBS;
    }

    public void setSchCode(String schCode) {
        SchCode = schCode;
    }

    public void setSchoolAreaId(String schoolAreaId) {
        SchoolAreaId = schoolAreaId;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setSourceIds(List<String> sourceIds) {
        SourceIds = sourceIds;
    }

    public void setSourceType(int sourceType) {
        SourceType = sourceType;
    }

    public void setStudentCode(String studentCode) {
        StudentCode = studentCode;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public void setStudentRecordData(List<AfterSchoolAttendancesInfo> studentRecordData) {
        StudentRecordData = studentRecordData;
    }

    public void setTeacherId(String teacherId) {
        TeacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public void setTermId(String termId) {
        TermId = termId;
    }

    public void setTermType(int termType) {
        TermType = termType;
    }

    public void setTermYearStr(String termYearStr) {
        TermYearStr = termYearStr;
    }

    /**
     * SourceIds is declared last but is used by getSourceIds and setSourceIds above, which Java
     * allows because fields may be declared anywhere in the class body.
     */
    public List<String> SourceIds;
}
