/*
 * Request parameters naming a teacher, a school and a week number, filled either field by field
 * through the setters or all at once through the three-argument constructor.
 */
package com.albevik.growthcompass4.setting.bean;

public class ContributionRequest {
    /**
     * TeacherId : string
     * SchoolId : string
     * WeekNo : 0
     */

    public String TeacherId;
    public String SchoolId;
    public int WeekNo;

    /**
     * Leaves both ids null and WeekNo at 0.
     */
    public ContributionRequest() {
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getTeacherId() {
        return TeacherId;
    }

    public int getWeekNo() {
        return WeekNo;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setTeacherId(String TeacherId) {
        this.TeacherId = TeacherId;
    }

    public void setWeekNo(int WeekNo) {
        this.WeekNo = WeekNo;
    }

    public ContributionRequest(String teacherId, String schoolId, int weekNo) {
        TeacherId = teacherId;
        SchoolId = schoolId;
        WeekNo = weekNo;
    }
}
