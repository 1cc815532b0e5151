/*
 * Holds school, term and id fields that callers fill through the setters or directly, since every
 * field is public, and read back through the getters. The class has no JSON helper of its own and
 * applies no checks, so whatever a caller sets is sent or read unchanged.
 */
package com.albevik.grwothcompass4.home.bean;

/**
 *    <p>
 *    活动老师数据请求
 *    </p>
 */
public class ActiveTeachersRequest {
    /**
     * IdOrCodeS : ["44CB879EB222437DAB93BBB6C930F4AB","5EFA1AD2D72E43148C523C7CA94496F2"]
     * SchoolCode : 11111
     * SchoolId : bdf10e466d8e474b8902cd292fe6ba85
     * TermBeginTime : 2019/3/1
     * TermEndTime : 2019/8/31
     * TermId : 846f4704-43b5-479b-baad-4b6545b7d6f7
     * TermType : 1
     * TermYear : 2018-2019学年2学期
     */

    public String SchoolCode;
    public String SchoolId;
    /**
     * The term dates are plain strings that are never parsed here, so their format is whatever the
     * caller sets.
     */
    public String TermBeginTime;
    public String TermEndTime;
    public String TermId;
    /**
     * An int, so a request built without calling setTermType carries 0.
     */
    public int TermType;
    public String TermYear;
    /**
     * Typed as one String. Any list of ids has to be put into this single string by the caller
     * before it is set.
     */
    public String IdOrCodeS;


    /**
     * Every getter and setter reads or writes the matching public field directly, with no
     * validation or copying.
     */
    public String getIdOrCodeS() {
        return IdOrCodeS;
    }

    public String getSchoolCode() {
        return SchoolCode;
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

    public int getTermType() {
        return TermType;
    }

    public String getTermYear() {
        return TermYear;
    }

    public void setIdOrCodeS(String idOrCodeS) {
        IdOrCodeS = idOrCodeS;
    }

    public void setSchoolCode(String schoolCode) {
        SchoolCode = schoolCode;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setTermBeginTime(String termBeginTime) {
        TermBeginTime = termBeginTime;
    }

    public void setTermEndTime(String termEndTime) {
        TermEndTime = termEndTime;
    }

    public void setTermId(String termId) {
        TermId = termId;
    }

    public void setTermType(int termType) {
        TermType = termType;
    }

    public void setTermYear(String termYear) {
        TermYear = termYear;
    }
}
