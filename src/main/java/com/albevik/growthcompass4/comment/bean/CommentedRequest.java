/*
 * Carries a student id and a term id on a BaseBean subclass. Both fields are public and can also
 * be reached through their accessors.
 */
package com.albevik.growthcompass4.comment.bean;

import com.albevik.base.entity.BaseBean;

public class CommentedRequest  extends BaseBean {
    public String StudentId;
    public String TermId;

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public String getTermId() {
        return TermId;
    }

    public void setTermId(String termId) {
        TermId = termId;
    }
}
