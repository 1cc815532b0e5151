/*
 * Gathers the parameters of a revoke request in thirty-three fields, each with a getter and
 * setter, and extends BaseBean. Thirty-one fields are public, so code can read or write them
 * directly and bypass the accessors. YXBJPJ and VerifyType are private and reachable only through
 * their accessors. One field holds a list of RevokeInfo items. Nothing in the class checks or
 * links values; each accessor touches only its own field.
 */
package com.albevik.growthcompass4.evaluate.bean;

import com.albevik.base.entity.BaseBean;

import java.util.List;

public class RevokeRequest extends BaseBean{
    /**
     * All int fields default to 0 and all String fields to null until set, so a partly filled
     * request still carries these defaults.
     */
    public int BPJDXLX;
    public String ClassId;
    public String CourseId;
    public String DataId;
    public String EObjects;
    public int EvFrequency;
    /**
     * EvaltionId, EvationId and MainEvationId are three separate fields with similar names. Each
     * accessor reads or writes only its own field, so setting one leaves the others unchanged.
     */
    public String EvaltionId;
    public int EvaluatedObject;
    public int EvalutionFormat;
    public String EvationId;
    public String EvationName;
    public int HDLX;
    public int HDPJLX;
    public int HDXX;
    /**
     * Ids is a single String, not a collection, and nothing here splits or joins its content.
     */
    public String Ids;
    public String JDId;
    public String MainEvationId;
    public String PJR;
    /**
     * The list is null until set. The setter stores the caller's reference and the getter returns
     * the same reference, so changes made to the list after setting show up in this request.
     */
    public List<RevokeInfo> RevocationEvaDataList;
    public String SJBS;
    public String SSZZJG;
    /**
     * SchCode and SchoolCode are independent fields. Setting one does not fill the other, and
     * SchoolId is a third separate value.
     */
    public String SchCode;
    public String SchoolCode;
    public String SchoolId;
    public String TermId;
    public int TermType;
    public String TermYear;
    public String UserEvaId;
    public String UserId;
    /**
     * Week is an int and WeekEndTime a string; nothing here checks that the two agree.
     */
    public int Week;
    public String WeekEndTime;
    /**
     * Unlike every field above, these two are private, so direct field access from outside the
     * class does not compile and the getter and setter are the only way in. Both default to 0.
     */
    private int YXBJPJ;
    private int VerifyType;

    public int getBPJDXLX() {
        return BPJDXLX;
    }

    public String getClassId() {
        return ClassId;
    }

    public String getCourseId() {
        return CourseId;
    }

    public String getDataId() {
        return DataId;
    }

    public String getEObjects() {
        return EObjects;
    }

    public int getEvFrequency() {
        return EvFrequency;
    }

    public String getEvaltionId() {
        return EvaltionId;
    }

    public int getEvaluatedObject() {
        return EvaluatedObject;
    }

    public int getEvalutionFormat() {
        return EvalutionFormat;
    }

    public String getEvationId() {
        return EvationId;
    }

    public String getEvationName() {
        return EvationName;
    }

    public int getHDLX() {
        return HDLX;
    }

    public int getHDPJLX() {
        return HDPJLX;
    }

    public int getHDXX() {
        return HDXX;
    }

    public String getIds() {
        return Ids;
    }

    public String getJDId() {
        return JDId;
    }

    public String getMainEvationId() {
        return MainEvationId;
    }

    public String getPJR() {
        return PJR;
    }

    public List<RevokeInfo> getRevocationEvaDataList() {
        return RevocationEvaDataList;
    }

    public String getSJBS() {
        return SJBS;
    }

    public String getSSZZJG() {
        return SSZZJG;
    }

    public String getSchCode() {
        return SchCode;
    }

    public String getSchoolCode() {
        return SchoolCode;
    }

    public String getSchoolId() {
        return SchoolId;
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

    public String getUserEvaId() {
        return UserEvaId;
    }

    public String getUserId() {
        return UserId;
    }

    public int getVerifyType() {
        return VerifyType;
    }

    public int getWeek() {
        return Week;
    }

    public String getWeekEndTime() {
        return WeekEndTime;
    }

    public int getYXBJPJ() {
        return YXBJPJ;
    }

    public void setBPJDXLX(int BPJDXLX) {
        this.BPJDXLX = BPJDXLX;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
    }

    public void setDataId(String DataId) {
        this.DataId = DataId;
    }

    public void setEObjects(String EObjects) {
        this.EObjects = EObjects;
    }

    public void setEvFrequency(int EvFrequency) {
        this.EvFrequency = EvFrequency;
    }

    public void setEvaltionId(String EvaltionId) {
        this.EvaltionId = EvaltionId;
    }

    public void setEvaluatedObject(int EvaluatedObject) {
        this.EvaluatedObject = EvaluatedObject;
    }

    public void setEvalutionFormat(int EvalutionFormat) {
        this.EvalutionFormat = EvalutionFormat;
    }

    public void setEvationId(String EvationId) {
        this.EvationId = EvationId;
    }

    public void setEvationName(String EvationName) {
        this.EvationName = EvationName;
    }

    public void setHDLX(int HDLX) {
        this.HDLX = HDLX;
    }

    public void setHDPJLX(int HDPJLX) {
        this.HDPJLX = HDPJLX;
    }

    public void setHDXX(int HDXX) {
        this.HDXX = HDXX;
    }

    public void setIds(String Ids) {
        this.Ids = Ids;
    }

    public void setJDId(String JDId) {
        this.JDId = JDId;
    }

    public void setMainEvationId(String MainEvationId) {
        this.MainEvationId = MainEvationId;
    }

    public void setPJR(String PJR) {
        this.PJR = PJR;
    }

    /**
     * Stores the given list reference as is, including null, without copying.
     */
    public void setRevocationEvaDataList(List<RevokeInfo> RevocationEvaDataList) {
        this.RevocationEvaDataList = RevocationEvaDataList;
    }

    public void setSJBS(String SJBS) {
        this.SJBS = SJBS;
    }

    public void setSSZZJG(String SSZZJG) {
        this.SSZZJG = SSZZJG;
    }

    public void setSchCode(String SchCode) {
        this.SchCode = SchCode;
    }

    public void setSchoolCode(String SchoolCode) {
        this.SchoolCode = SchoolCode;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setTermId(String TermId) {
        this.TermId = TermId;
    }

    public void setTermType(int TermType) {
        this.TermType = TermType;
    }

    public void setTermYear(String TermYear) {
        this.TermYear = TermYear;
    }

    public void setUserEvaId(String UserEvaId) {
        this.UserEvaId = UserEvaId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setVerifyType(int VerifyType) {
        this.VerifyType = VerifyType;
    }

    public void setWeek(int Week) {
        this.Week = Week;
    }

    public void setWeekEndTime(String WeekEndTime) {
        this.WeekEndTime = WeekEndTime;
    }

    public void setYXBJPJ(int YXBJPJ) {
        this.YXBJPJ = YXBJPJ;
    }
}
