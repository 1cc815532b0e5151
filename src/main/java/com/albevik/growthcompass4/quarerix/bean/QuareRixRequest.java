/*
 * Gathers request parameters: ids for activity, course, student, term and school, a status code, a
 * term type and year, and a school code. Gson maps each field to a short JSON key. There are two
 * constructors: an empty one for filling field by field with setters, and one that sets only the
 * school, student and term ids.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.BaseBean;

public class QuareRixRequest extends BaseBean {
    /**
     * Gson reads and writes the SerializedName key, not the Java name. Unset ints serialize as 0,
     * and a default Gson leaves unset strings out.
     */
    @SerializedName("HDId")
    private String activeId;
    @SerializedName("KCId")
    private String courseId;
    @SerializedName("HDStatus")
    private int status;
    @SerializedName("XSId")
    public String studentId;
    @SerializedName("SSXQ")
    public String termId;
    @SerializedName("SSXX")
    public String schoolId;
    @SerializedName("XQLX")
    private int termType;
    @SerializedName("XQXN")
    private String termYear;
    @SerializedName("XXBM")
    public String schoolCode;
// （点击热力图单个活动是状态看传1）
    // 热力图返回：Status为true或者false，自己判断就行

    public QuareRixRequest() {
    }

    public String getActiveId() {
        return activeId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public int getStatus() {
        return status;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getTermId() {
        return termId;
    }

    public int getTermType() {
        return termType;
    }

    public String getTermYear() {
        return termYear;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    public void setTermYear(String termYear) {
        this.termYear = termYear;
    }

    /**
     * This constructor leaves activeId, courseId, schoolCode and termYear null, and status and
     * termType at 0.
     */
    public QuareRixRequest(String schoolId, String studentId, String termId) {
        this.schoolId = schoolId;
        this.studentId = studentId;
        this.termId = termId;
    }
}
