/*
 * Carries the query parameters for a group report and extends BaseBean. It is filled by calling
 * setters one by one. No field has a default beyond null or 0, and nothing checks that any field
 * is set before use.
 */
package com.albevik.growthcompass4.elective.bean;

import com.albevik.base.entity.BaseBean;

public class ElectiveGroupReportRequest extends BaseBean {
    private String SchoolId;
    private String CurriculaId;

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setTermId(String termId) {
        TermId = termId;
    }

    public void setCurriculaId(String curriculaId) {
        CurriculaId = curriculaId;
    }

    public void setIndexId(String indexId) {
        IndexId = indexId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    /**
     * RQLX is public, so this setter is not the only way to change it.
     */
    public void setRQLX(int RQLX) {
        this.RQLX = RQLX;
    }

    public void setMemberJoinType(int memberJoinType) {
        MemberJoinType = memberJoinType;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getTermId() {
        return TermId;
    }

    public String getCurriculaId() {
        return CurriculaId;
    }

    public String getIndexId() {
        return IndexId;
    }

    public String getGroupId() {
        return GroupId;
    }

    public String getClassId() {
        return ClassId;
    }

    public int getRQLX() {
        return RQLX;
    }

    public int getMemberJoinType() {
        return MemberJoinType;
    }

    /**
     * These fields are declared after the methods that use them. Java allows this inside a class
     * body, so their position changes nothing when compiling.
     */
    private String TermId;
    private String IndexId;
    private String GroupId;
    private String ClassId;
    /**
     * Unlike its private neighbours, RQLX is public and can be written directly without setRQLX.
     */
    public int RQLX;
    private int MemberJoinType;
}
