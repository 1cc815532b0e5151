/*
 * Holds query parameters as public fields, with getters and setters, for a request body that Gson
 * can read and write. Seven fields use @SerializedName. Gson writes them under the value key, such
 * as SSXQ or RQLX, and when reading accepts either that key or the alternate, such as TermId or
 * PeroidType. The other fields have no annotation, so their JSON keys are their Java names, mixed
 * case included.
 */
package com.albevik.growthcompass4.plan.bean;

import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.BaseBean;

public class PlanRequest extends BaseBean {
    /**
     * Example: reading {"TermId":"t1"} or {"SSXQ":"t1"} both set termId to "t1". Writing a
     * non-null termId emits it as "SSXQ":"t1".
     */
    @SerializedName(alternate = {"TermId"},value = "SSXQ")
    public String termId;
    @SerializedName(alternate = {"SchoolId"},value = "SSXX")
    public String schoolId;
    @SerializedName(alternate = {"DateTime"},value = "GetDate")
    public String dateTime;
    @SerializedName(alternate = {"ActiveId"},value = "HDId")
    public String activeId;
    @SerializedName(alternate = {"StudentId"},value = "XSId")
    public String studentId;
    @SerializedName(alternate = {"ClassId"},value = "BJId")
    public String classId;

    /**
     * This field is unannotated, so its key is "Id" with a capital I, while orgId and termYear
     * start in lowercase. JSON from the other side must use the same case.
     */
    public String Id;
    public String orgId;
    public String XXBM;
    public String SSXN;
    /**
     * The int fields default to 0 when they are absent from the JSON or never set, so a 0 cannot
     * be told apart from an unset value.
     */
    public int XQLX;
    public String termYear;

    /**
     * Serialized under RQLX and read from either RQLX or PeroidType, spelled exactly as written
     * here.
     */
    @SerializedName(alternate = {"PeroidType"},value = "RQLX")
    public int peroidType;
    public String StartDate;
    public String EndDate;
    public int Status;
    public int needCount;
    public int planMode;



    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getActiveId() {
        return activeId;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }


    public String getId() {
        return Id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getXXBM() {
        return XXBM;
    }

    public void setXXBM(String XXBM) {
        this.XXBM = XXBM;
    }

    public String getSSXN() {
        return SSXN;
    }

    public void setSSXN(String SSXN) {
        this.SSXN = SSXN;
    }

    public int getXQLX() {
        return XQLX;
    }

    public void setXQLX(int XQLX) {
        this.XQLX = XQLX;
    }

    public String getTermYear() {
        return termYear;
    }

    public void setTermYear(String termYear) {
        this.termYear = termYear;
    }

    public int getPeroidType() {
        return peroidType;
    }

    public void setPeroidType(int peroidType) {
        this.peroidType = peroidType;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }


    public int getNeedCount() {
        return needCount;
    }

    public void setNeedCount(int needCount) {
        this.needCount = needCount;
    }

    public int getPlanMode() {
        return planMode;
    }

    public void setPlanMode(int planMode) {
        this.planMode = planMode;
    }

    /**
     * setId is declared apart from getId, but it writes the same public Id field.
     */
    public void setId(String id) {
        Id = id;
    }
}
