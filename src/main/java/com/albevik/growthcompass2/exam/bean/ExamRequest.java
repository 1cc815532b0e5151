/*
 * Carries a school id, a term id, a grade number and the flags GetGradeCourse and GetScore in
 * public fields with plain accessors. Nothing is checked, so unset fields stay null, 0 or false.
 */
package com.albevik.growthcompass2.exam.bean;

public class ExamRequest {
    public String SchoolId;
    public String TermId;
    public int GradeNum;
    /**
     * The getters for these two flags use the is prefix: isGetGradeCourse and isGetScore.
     */
    public boolean GetGradeCourse;
    public boolean GetScore;

    public String getSchoolId() {
        return SchoolId;
    }

    public int getGradeNum() {
        return GradeNum;
    }

    public void setGradeNum(int gradeNum) {
        GradeNum = gradeNum;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public String getTermId() {
        return TermId;
    }

    public void setTermId(String termId) {
        TermId = termId;
    }

    public boolean isGetGradeCourse() {
        return GetGradeCourse;
    }

    public void setGetGradeCourse(boolean getGradeCourse) {
        GetGradeCourse = getGradeCourse;
    }

    public boolean isGetScore() {
        return GetScore;
    }

    public void setGetScore(boolean getScore) {
        GetScore = getScore;
    }
}
