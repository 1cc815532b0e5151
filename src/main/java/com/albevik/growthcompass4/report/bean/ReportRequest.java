/*
 * Holds twenty-six string and int parameters that Gson can write out or read back. Most fields
 * carry a SerializedName: its value is the abbreviated key Gson writes, and its alternate is a
 * longer name also accepted when reading, so one instance can be filled from JSON in either
 * naming. EndDate, StartDate, MainHDId, ZHDId, FZBId, evaluatType, JJHDId and JJId have no
 * annotation and use their own names as keys in both directions. Any fields inherited from
 * BaseBean are handled by Gson as well.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.BaseBean;

public class ReportRequest extends BaseBean {

    public String EndDate;
    public String MainHDId;
    @SerializedName(value = "HDId",alternate = "ActiveId")
    public String activeId;
    public String ZHDId;
    @SerializedName(value = "BJId",alternate = "ClassId")
    public String classId;
    @SerializedName(value = "ZCId",alternate = "WeekId")
    public String weekId;
    @SerializedName(value = "XZId",alternate = "GroupId")
    public String groupId;
    @SerializedName(value = "SSXQ",alternate = "TermId")
    public String termId;
    @SerializedName(value = "XSId",alternate = "StudentId")
    public String memberId;
    /**
     * HDLX has no alternate, so JSON must use HDLX to set activeMode; an absent key leaves 0.
     */
    @SerializedName(value = "HDLX")
    public int activeMode;

    @SerializedName(value = "HDXS",alternate = "ActiveType")
    public int activeType;
    /**
     * The alternate is spelled PeroidType, the same as the field name, so JSON using any other
     * spelling is not read.
     */
    @SerializedName(value = "RQLX",alternate = "PeroidType")
    public int peroidType;
    @SerializedName(value = "NJId",alternate = "GradeId")
    public String gradeId;
    /**
     * Private, so it is reachable only through getTermType and setTermType. The alternate is
     * lower-case termType, and because Gson matches case-sensitively, a key TermType would not
     * fill it.
     */
    @SerializedName(value = "XQLX",alternate = "termType")
    private int termType;
    public String StartDate;
    /**
     * Unannotated, so the JSON key is evaluatType exactly as spelled here.
     */
    public int evaluatType;
    public String FZBId;
    @SerializedName(value = "KCId",alternate = "CourseId")
    public String courseId;
    /**
     * Private like termType and schoolCode. Reading accepts SSXN or TermYear, and writing produces
     * SSXN.
     */
    @SerializedName(value = "SSXN",alternate = "TermYear")
    private String termYear;
    @SerializedName(value = "SSXX",alternate = "SchoolId")
    public String schoolId;
    /**
     * Only the key JDId is accepted, so a key named stageId is ignored.
     */
    @SerializedName("JDId")
    public String stageId;
    @SerializedName(value = "QTZBId",alternate = "OtherId")
    public String otherId;
    public String JJHDId;
    public String JJId;
    /**
     * Written as XXBM and read from XXBM or SchoolCode; other classes reach it only through the
     * accessors.
     */
    @SerializedName(value = "XXBM",alternate = "SchoolCode")
    private String schoolCode;
    @SerializedName(value = "ZBId",alternate = "IndexId")
    public String indexId;

    public String getActiveId() {
        return activeId;
    }

    public int getActiveMode() {
        return activeMode;
    }

    public int getActiveType() {
        return activeType;
    }

    public String getClassId() {
        return classId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getEndDate() {
        return EndDate;
    }

    public int getEvaluatType() {
        return evaluatType;
    }

    public String getFZBId() {
        return FZBId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getIndexId() {
        return indexId;
    }

    public String getJJHDId() {
        return JJHDId;
    }

    public String getJJId() {
        return JJId;
    }

    public String getMainHDId() {
        return MainHDId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getOtherId() {
        return otherId;
    }

    public int getPeroidType() {
        return peroidType;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getStageId() {
        return stageId;
    }

    public String getStartDate() {
        return StartDate;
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

    public String getWeekId() {
        return weekId;
    }

    public String getZHDId() {
        return ZHDId;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public void setActiveMode(int activeMode) {
        this.activeMode = activeMode;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    /**
     * The setters for the capitalized fields EndDate, MainHDId and StartDate assign without this,
     * which works because each parameter name differs in case from its field.
     */
    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setEvaluatType(int evaluatType) {
        this.evaluatType = evaluatType;
    }

    public void setFZBId(String FZBId) {
        this.FZBId = FZBId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }

    public void setJJHDId(String JJHDId) {
        this.JJHDId = JJHDId;
    }

    public void setJJId(String JJId) {
        this.JJId = JJId;
    }

    public void setMainHDId(String mainHDId) {
        MainHDId = mainHDId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public void setPeroidType(int peroidType) {
        this.peroidType = peroidType;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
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

    public void setWeekId(String weekId) {
        this.weekId = weekId;
    }

    public void setZHDId(String ZHDId) {
        this.ZHDId = ZHDId;
    }

}
