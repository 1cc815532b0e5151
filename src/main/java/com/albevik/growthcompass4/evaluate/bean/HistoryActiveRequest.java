/*
 * Carries the parameters of a request in ten public fields, each with a matching getter and
 * setter. Because the fields are public, code can read or write them directly or through the
 * accessors, and both routes reach the same storage.
 */
package com.albevik.growthcompass4.evaluate.bean;

public class HistoryActiveRequest {

    /**
     * Fields never set keep Java defaults: the four ints stay 0 and the six Strings stay null. A
     * request built without calling every setter still carries these defaults.
     */
    public int CourseTableType;
    public int EvaluatedObject;
    public String EvalutionActiveId;
    public int GradeNumber;
    public String SchoolId;
    /**
     * TermBeginTime and TermEndTime are plain strings. Nothing here checks their format or that
     * the begin time comes before the end time.
     */
    public String TermBeginTime;
    public String TermEndTime;
    public String TermId;
    /**
     * UserId and UserType are stored independently; setting one does not change or check the
     * other.
     */
    public String UserId;
    public int UserType;

    public int getCourseTableType() {
        return CourseTableType;
    }

    public int getEvaluatedObject() {
        return EvaluatedObject;
    }

    public String getEvalutionActiveId() {
        return EvalutionActiveId;
    }

    public int getGradeNumber() {
        return GradeNumber;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getTermBeginTime() {
        return TermBeginTime;
    }

    public String getTermEndTime() {
        return TermEndTime;
    }

    public String getTermId() {
        return TermId;
    }

    public String getUserId() {
        return UserId;
    }

    public int getUserType() {
        return UserType;
    }

    public void setCourseTableType(int CourseTableType) {
        this.CourseTableType = CourseTableType;
    }

    public void setEvaluatedObject(int EvaluatedObject) {
        this.EvaluatedObject = EvaluatedObject;
    }

    public void setEvalutionActiveId(String EvalutionActiveId) {
        this.EvalutionActiveId = EvalutionActiveId;
    }

    public void setGradeNumber(int GradeNumber) {
        this.GradeNumber = GradeNumber;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setTermBeginTime(String TermBeginTime) {
        this.TermBeginTime = TermBeginTime;
    }

    public void setTermEndTime(String TermEndTime) {
        this.TermEndTime = TermEndTime;
    }

    public void setTermId(String TermId) {
        this.TermId = TermId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }
}
