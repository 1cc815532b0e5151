/*
 * Holds the parameters of a group report query and extends BaseBean. When Gson writes fields
 * annotated with SerializedName, it uses short JSON keys. When reading, it also accepts the longer
 * alias listed as alternate, so the same object can be filled from either naming. The unannotated
 * private fields keep their own names as keys. The getters and setters only read and assign fields
 * and apply no defaults or checks.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.BaseBean;

public class GroupReportRequest  extends BaseBean {

    private String SSZZJG;
    /**
     * Only "HDLX" is accepted for this field; unlike its neighbours it has no alternate key.
     */
    @SerializedName("HDLX")
    public int activeMode;
    /**
     * Gson writes this field as "HDId". When reading, both {"ActiveId":"a1"} and {"HDId":"a1"} set
     * activeId to "a1". If both keys appear, the later one in the JSON wins.
     */
    @SerializedName(value = "HDId",alternate = {"ActiveId"})
    public String activeId;
    @SerializedName(value = "HDXS",alternate = {"ActiveType"})
    public int activeType;
    /**
     * This field has no annotation, so its JSON key is the field name MainHDId.
     */
    public String MainHDId;
    private int GetDataType;
    @SerializedName(value = "KCId",alternate = {"CourseId"})
    public String courseId;
    @SerializedName(value = "ZBId",alternate = {"IndexId"})
    public String indexId;
    /**
     * The alternate keeps the PeroidType spelling. JSON that uses "PeriodType" would not match and
     * would leave peroidType at 0.
     */
    @SerializedName(value = "RQLX",alternate = {"PeroidType"})
    public int peroidType;
    private String SchoolCode;
    @SerializedName(value = "SSXX",alternate = {"SchoolId"})
    public String schoolId;
    @SerializedName(value = "SSXQ",alternate = {"TermId"})
    public String termId;
    private int TermType;
    private String TermYear;
    private String UserId;

    public String getActiveId() {
        return activeId;
    }

    public int getActiveMode() {
        return activeMode;
    }

    public int getActiveType() {
        return activeType;
    }

    public String getCourseId() {
        return courseId;
    }

    public int getGetDataType() {
        return GetDataType;
    }

    public String getIndexId() {
        return indexId;
    }

    public String getMainHDId() {
        return MainHDId;
    }

    public int getPeroidType() {
        return peroidType;
    }

    public String getSSZZJG() {
        return SSZZJG;
    }

    public String getSchoolCode() {
        return SchoolCode;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getTermId() {
        return termId;
    }

    public int getTermType() {
        return TermType;
    }

    public String getTermYear() {
        return TermYear;
    }

    public String getUserId() {
        return UserId;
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

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setGetDataType(int getDataType) {
        GetDataType = getDataType;
    }

    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }

    public void setMainHDId(String mainHDId) {
        MainHDId = mainHDId;
    }

    public void setPeroidType(int peroidType) {
        this.peroidType = peroidType;
    }

    public void setSSZZJG(String SSZZJG) {
        this.SSZZJG = SSZZJG;
    }

    public void setSchoolCode(String schoolCode) {
        SchoolCode = schoolCode;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setTermType(int termType) {
        TermType = termType;
    }

    public void setTermYear(String termYear) {
        TermYear = termYear;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
