/*
 * Holds an exam-score request that extends BaseBean and carries SchoolId and TermId, each with a
 * getter and setter.
 */
package com.albevik.base.entity;

/**
 * 考试成绩 请求bean
 */
public class SchoolExamRequest extends BaseBean
{

    private String  SchoolId;
    private String  TermId;

    public String getSchoolId() {
        return SchoolId;
    }

    public String getTermId() {
        return TermId;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setTermId(String termId) {
        TermId = termId;
    }
}
