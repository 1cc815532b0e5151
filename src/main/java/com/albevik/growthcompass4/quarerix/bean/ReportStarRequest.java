/*
 * Request parameters for a star report, turned into JSON and back by Gson. Each field is written
 * under its short key, such as BJId, and read from either that key or a longer English alternate.
 * Most fields are public but also have getters and setters, so callers can fill the object either
 * way before it is serialized.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.BaseBean;

/**
 * Gson writes each annotated field under its value key, so classId goes out as BJId. When reading,
 * it accepts either the value key or the alternate, for example BJId or ClassId. The Java field
 * names are never used as keys.
 */
public class ReportStarRequest extends BaseBean {
    //    BJId：班级Id
    @SerializedName(value = "BJId", alternate = "ClassId")
    public String classId;
    //  KCId：课程Id
    @SerializedName(value = "KCId", alternate = "CourseId")
    public String courseId;
    // NJId: 年级Id
    @SerializedName(value = "NJId", alternate = "GradeId")
    public String gradeId;
    // QTZBId：其他Id
    @SerializedName(value = "QTZBId", alternate = "OtherId")
    public String otherId;
    // RQLX：日期类型
    @SerializedName(value = "RQLX", alternate = "PeroidType")
    public int peroidType;
    // SSXX：学校Id
    @SerializedName(value = "SSXX", alternate = "SchoolId")
    public String schoolId;
    // SSXN：学年
    @SerializedName(value = "SSXN", alternate = "TermYear")
    private String termYear;
    // XQLX：学期类型
    @SerializedName(value = "XQLX", alternate = "termType")
    private int termType;
    // SSXQ：学期Id
    @SerializedName(value = "SSXQ", alternate = "TermId")
    public String termId;
    // XSId: 学生Id
    @SerializedName(value = "XSId", alternate = "StudentId")
    public String memberId;
    // ZCId：周Id
    @SerializedName(value = "ZCId", alternate = "WeekId")
    public String weekId;
    // XXBM：学校编码
    @SerializedName(value = "XXBM", alternate = "SchoolCode")
    private String schoolCode;
    // ZBId: 指标Id
    @SerializedName(value = "ZBId", alternate = "IndexId")
    public String indexId;
    //    HDId: 活动Id
    @SerializedName(value = "HDId", alternate = "ActiveId")
    public String activeId;
    //    HDXS:活动形式
    @SerializedName(value = "HDXS", alternate = "ActiveType")
    public int activeType;
    //    XZId：行政Id
    @SerializedName(value = "XZId", alternate = "GroupId")
    public String groupId;

    public String getActiveId() {
        return activeId;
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

    public String getGradeId() {
        return gradeId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getIndexId() {
        return indexId;
    }

    /**
     * memberId travels under XSId, with StudentId as the accepted alternate, so JSON keyed
     * memberId is not picked up.
     */
    public String getMemberId() {
        return memberId;
    }

    public String getOtherId() {
        return otherId;
    }

    /**
     * Returns 0 when neither RQLX nor PeroidType was in the parsed JSON, or when the value was
     * never set, because int fields default to 0. The same holds for termType and activeType.
     */
    public int getPeroidType() {
        return peroidType;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getTermId() {
        return termId;
    }

    /**
     * The field's alternate key is the lower-case termType, so parsing accepts XQLX or termType.
     * Gson key matching is case-sensitive, so a TermType key is not read.
     */
    public int getTermType() {
        return termType;
    }

    /**
     * termYear, termType and schoolCode are private, so outside code reaches them only through
     * these accessors. Gson still reads and writes them by reflection whatever their visibility.
     */
    public String getTermYear() {
        return termYear;
    }

    public String getWeekId() {
        return weekId;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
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

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIndexId(String indexId) {
        this.indexId = indexId;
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
}
