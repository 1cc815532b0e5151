/*
 * Holds one student's membership record in a club group: status, join date, photo, score, school
 * organization, and a nested SchoolActivities object for the related activity. The data list holds
 * further ClubDetailBean records, so the same type can also wrap a list of records. The select
 * flag keeps a per-row selection state on the bean itself. The bean and its nested class both
 * implement Serializable.
 */
package com.albevik.growthcompass4.elective.bean;

import com.albevik.base.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ClubDetailBean extends BaseBean implements Serializable {


    /**
     * Member status is a plain int code with no constants defined here, and it stays 0 when unset.
     */
    private int MemberStatus;
    private String JoinDate;
    private String Photograph;
    private String GroupId;
    private String TermId;
    private String StudentId;
    private String Id;
    private String GroupName;
    private String StudentName;
    private String ActivityId;
    private String SchoolId;
    private String SchoolOrganizationId;
    /**
     * Score is a double, so fractional values pass through unchanged.
     */
    private double Score;
    private String SchoolOrganizationName;
    /**
     * Stays null unless set or filled from input, so callers must check it before reading activity
     * details.
     */
    private SchoolActivities SchoolActivities;

    /**
     * This self-typed list lets one ClubDetailBean act as a container whose items are the records.
     * It is null until set.
     */
    private List<ClubDetailBean> data;
    /**
     * Defaults to false and changes only through setSelect.
     */
    private boolean select;

    public String getActivityId() {
        return ActivityId;
    }

    public List<ClubDetailBean> getData() {
        return data;
    }

    public String getGroupId() {
        return GroupId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public String getId() {
        return Id;
    }

    public String getJoinDate() {
        return JoinDate;
    }

    public int getMemberStatus() {
        return MemberStatus;
    }

    public String getPhotograph() {
        return Photograph;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getSchoolOrganizationId() {
        return SchoolOrganizationId;
    }

    public String getSchoolOrganizationName() {
        return SchoolOrganizationName;
    }

    public double getScore() {
        return Score;
    }

    public String getStudentId() {
        return StudentId;
    }

    public String getStudentName() {
        return StudentName;
    }

    public String getTermId() {
        return TermId;
    }

    /**
     * The selection state lives on the record, so it moves with the record wherever the bean goes.
     */
    public boolean isSelect() {
        return select;
    }

    public void setActivityId(String activityId) {
        ActivityId = activityId;
    }

    public void setData(List<ClubDetailBean> data) {
        this.data = data;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setJoinDate(String joinDate) {
        JoinDate = joinDate;
    }

    public void setMemberStatus(int memberStatus) {
        MemberStatus = memberStatus;
    }

    public void setPhotograph(String photograph) {
        Photograph = photograph;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setSchoolOrganizationId(String schoolOrganizationId) {
        SchoolOrganizationId = schoolOrganizationId;
    }

    public void setSchoolOrganizationName(String schoolOrganizationName) {
        SchoolOrganizationName = schoolOrganizationName;
    }

    public void setScore(double score) {
        Score = score;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public void setTermId(String termId) {
        TermId = termId;
    }

    /**
     * This is a non-static inner class, so each instance holds a reference to an enclosing
     * ClubDetailBean and needs one to be created. Because both classes are Serializable, Java
     * serialization of an activity also writes that outer bean.
     */
    public class SchoolActivities implements Serializable {


        private String BeginDate;
        /**
         * ActivityType, PublicityStatus and IsAudit are int codes that default to 0 when unset;
         * their meanings are not defined here.
         */
        private int ActivityType;
        private String Id;
        private String EndDate;
        private String IndexId;
        private String SchoolId;
        private String TermId;
        /**
         * Dates and times in this class are plain strings, so setting them involves no parsing or
         * format check.
         */
        private String CreateTime;
        private String CreateUserId;
        private String ActivityName;
        private int PublicityStatus;
        private int IsAudit;
        private String CreateUserName;
        private String Logo;

        public String getActivityName() {
            return ActivityName;
        }

        public int getActivityType() {
            return ActivityType;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public String getCreateTime() {
            return CreateTime;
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

        public String getId() {
            return Id;
        }

        public String getIndexId() {
            return IndexId;
        }

        public int getIsAudit() {
            return IsAudit;
        }

        public String getLogo() {
            return Logo;
        }

        public int getPublicityStatus() {
            return PublicityStatus;
        }

        public String getSchoolId() {
            return SchoolId;
        }

        public String getTermId() {
            return TermId;
        }

        /**
         * Setters store values as given with no validation, so null strings are accepted.
         */
        public void setActivityName(String activityName) {
            ActivityName = activityName;
        }

        public void setActivityType(int activityType) {
            ActivityType = activityType;
        }

        public void setBeginDate(String beginDate) {
            BeginDate = beginDate;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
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

        public void setId(String id) {
            Id = id;
        }

        public void setIndexId(String indexId) {
            IndexId = indexId;
        }

        public void setIsAudit(int isAudit) {
            IsAudit = isAudit;
        }

        public void setLogo(String logo) {
            Logo = logo;
        }

        public void setPublicityStatus(int publicityStatus) {
            PublicityStatus = publicityStatus;
        }

        public void setSchoolId(String schoolId) {
            SchoolId = schoolId;
        }

        public void setTermId(String termId) {
            TermId = termId;
        }
    }
}
