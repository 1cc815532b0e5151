/*
 * Pairs a student id with a school organization id and exposes both through public fields and
 * matching getters and setters.
 */
package com.albevik.base.entity;

public class AfterSchoolAttendancesInfo
{
    public String StudentId;
    public String SchoolOrganizationId;

    /**
     * The only constructor, so both ids must be given when the object is created, though either
     * may be null.
     */
    public AfterSchoolAttendancesInfo(String studentId, String schoolOrganizationId)
    {
        StudentId = studentId;
        SchoolOrganizationId = schoolOrganizationId;
    }

    public String getSchoolOrganizationId()
    {
        return SchoolOrganizationId;
    }

    public String getStudentId()
    {
        return StudentId;
    }

    public void setSchoolOrganizationId(String schoolOrganizationId)
    {
        SchoolOrganizationId = schoolOrganizationId;
    }

    public void setStudentId(String studentId)
    {
        StudentId = studentId;
    }
}
