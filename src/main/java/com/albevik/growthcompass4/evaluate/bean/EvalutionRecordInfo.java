/*
 * Holds one evaluation record as strings, ints and a double. An instance is built either from JSON
 * text by objectFromData or field by field through the setters. Each getter returns its field as
 * stored and each setter overwrites it, so the object keeps no rules beyond what is put into it.
 */
package com.albevik.growthcompass4.evaluate.bean;

import com.google.gson.Gson;

public class EvalutionRecordInfo {

    /**
     * classId starts in lower case while every other field starts in upper case. Gson's default
     * naming matches JSON keys to field names exactly, case included, so the JSON must use these
     * spellings as they stand.
     */
    private String classId;
    private String CollegePeopleId;
    private String CollegePeopleName;
    private String CourseId;
    private String CreateTime;
    private String Id;
    private String IndexId;
    private String IndexName;
    /**
     * PJRC, ZBS, ZBXS and BPJDXLX are primitive ints and Score is a double. A key missing from the
     * JSON leaves them at 0 or 0.0, so a real zero cannot be told from an absent value. Missing
     * String fields stay null.
     */
    private int PJRC;
    private String SJBS;
    private String SSZZJG;
    private double Score;
    private int ZBS;
    private int ZBXS;
    private int BPJDXLX;

    /**
     * Creates a fresh Gson on each call and fills the fields by reflection. Malformed JSON throws
     * JsonSyntaxException. Null or empty text gives null rather than an object, so callers must
     * check the result before using it.
     */
    public static EvalutionRecordInfo objectFromData(String str) {

        return new Gson().fromJson(str, EvalutionRecordInfo.class);
    }


    public int getBPJDXLX() {
        return BPJDXLX;
    }

    public String getClassId() {
        return classId;
    }

    public String getCollegePeopleId() {
        return CollegePeopleId;
    }

    public String getCollegePeopleName() {
        return CollegePeopleName;
    }

    public String getCourseId() {
        return CourseId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getId() {
        return Id;
    }

    public String getIndexId() {
        return IndexId;
    }

    public String getIndexName() {
        return IndexName;
    }

    public int getPJRC() {
        return PJRC;
    }

    public String getSJBS() {
        return SJBS;
    }

    public String getSSZZJG() {
        return SSZZJG;
    }

    public double getScore() {
        return Score;
    }

    public int getZBS() {
        return ZBS;
    }

    public int getZBXS() {
        return ZBXS;
    }

    public void setBPJDXLX(int BPJDXLX) {
        this.BPJDXLX = BPJDXLX;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setCollegePeopleId(String CollegePeopleId) {
        this.CollegePeopleId = CollegePeopleId;
    }

    public void setCollegePeopleName(String CollegePeopleName) {
        this.CollegePeopleName = CollegePeopleName;
    }

    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setIndexId(String IndexId) {
        this.IndexId = IndexId;
    }

    public void setIndexName(String IndexName) {
        this.IndexName = IndexName;
    }

    public void setPJRC(int PJRC) {
        this.PJRC = PJRC;
    }

    public void setSJBS(String SJBS) {
        this.SJBS = SJBS;
    }

    public void setSSZZJG(String SSZZJG) {
        this.SSZZJG = SSZZJG;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    public void setZBS(int ZBS) {
        this.ZBS = ZBS;
    }

    public void setZBXS(int ZBXS) {
        this.ZBXS = ZBXS;
    }
}
