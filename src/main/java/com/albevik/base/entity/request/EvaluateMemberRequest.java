/*
 * Carries query parameters for requesting evaluation member data, as a plain bean with private
 * fields and accessors. Gson field naming applies: fields are written under their own names,
 * except EvaType, which maps to the JSON key HDXS. IsGetTotalEvaCount is set from a Boolean but
 * held as an int code that isGet decodes.
 */
package com.albevik.base.entity.request;

import com.google.gson.annotations.SerializedName;

public class EvaluateMemberRequest  {

    private String EvaltionId;
    private String UserId;
    private int GetDataType;
    private String SchoolId;
    private String SSZZJG;
    private String UserEvaId;
    private String CourseId;
    private String TermYear;
    private String TermId;
    private String SchoolCode;
    private int TermType;
    private int EvFrequency;
    private int HDLX;
    /**
     * Holds 0 until setGetTotalEvaCount is called, then 1 for true or 2 for false. Being a
     * primitive, it is always present in the serialized object.
     */
    private int IsGetTotalEvaCount;

    /**
     * Gson reads and writes this field as HDXS. Renaming the Java field does not change the
     * payload, but editing the annotation value does.
     */
    @SerializedName(value = "HDXS")
    private int EvaType;//互动形式

    private String JDId;//同步分发通知阶段

    public int getHDLX() {
        return HDLX;
    }

    public void setHDLX(int HDLX) {
        this.HDLX = HDLX;
    }

    public String getJDId() {
        return JDId;
    }

    public void setJDId(String JDId) {
        this.JDId = JDId;
    }

    public int getEvFrequency() {
        return EvFrequency;
    }

    public void setEvFrequency(int evFrequency) {
        EvFrequency = evFrequency;
    }

    public int getEvaType() {
        return EvaType;
    }

    public void setEvaType(int evaType) {
        EvaType = evaType;
    }

    public String getTermYear() {
        return TermYear;
    }

    public void setTermYear(String termYear) {
        TermYear = termYear;
    }

    public String getTermId() {
        return TermId;
    }

    public void setTermId(String termId) {
        TermId = termId;
    }

    public String getSchoolCode() {
        return SchoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        SchoolCode = schoolCode;
    }

    public int getTermType() {
        return TermType;
    }

    public void setTermType(int termType) {
        TermType = termType;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getUserEvaId() {
        return UserEvaId;
    }

    public void setUserEvaId(String userEvaId) {
        UserEvaId = userEvaId;
    }

    public String getEvaltionId() {
        return EvaltionId;
    }

    public void setEvaltionId(String evaltionId) {
        EvaltionId = evaltionId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public int getGetDataType() {
        return GetDataType;
    }

    public void setGetDataType(int getDataType) {
        GetDataType = getDataType;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public String getSSZZJG() {
        return SSZZJG;
    }

    public void setSSZZJG(String SSZZJG) {
        this.SSZZJG = SSZZJG;
    }

    /**
     * True only when the stored code is 1. Both the unset 0 and the false code 2 give false.
     */
    public boolean isGet() {
        return IsGetTotalEvaCount==1;
    }

    /**
     * 说明来获取评价总共多少了，目前用在自评，后期可扩展到所有
     * 目的应该用在分发通知后查看评价情况，
     * 在校长查看评价避免了循环
     * @param getTotalEvaCount
     */
    public void setGetTotalEvaCount(Boolean getTotalEvaCount) {

        // Maps true to 1 and false to 2. The Boolean parameter is unboxed here, so passing null
        // throws NullPointerException.
        this.IsGetTotalEvaCount =getTotalEvaCount?1:2;
    }

    @Override
    public String toString() {
        // Prints only the first six fields. Term, course, school code, type, frequency and count
        // flag fields are left out of the log text.
        return "EvaluateMemberRequest{" +
                "EvaltionId='" + EvaltionId + '\'' +
                ", UserId='" + UserId + '\'' +
                ", GetDataType=" + GetDataType +
                ", SchoolId='" + SchoolId + '\'' +
                ", SSZZJG='" + SSZZJG + '\'' +
                ", UserEvaId='" + UserEvaId + '\'' +
                '}';
    }
}
