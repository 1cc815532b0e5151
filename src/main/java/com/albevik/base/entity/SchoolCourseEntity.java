/*
 * Holds a school subject, parsed from JSON by objectFromData or built by the full constructor.
 * Fields keep the server's capitalized names such as BM and XKZF, so Gson matches keys to them
 * exactly. The one exception is the lowercase public schoolId.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;

/**
 * 学校科目
 */
public class SchoolCourseEntity
{
    /**
     * Id : e7a57807-0349-43e2-99d9-8959140859f2
     * BM : 0001
     * Name : 语文
     * XKZF : 200
     * XD : 3
     * LRFS : 1
     * ZSFS : 1
     * GLDJ : 0
     * GradeStr : 1,2,3,4,5,6
     * KCLX : 0
     * SchoolId : e7a57807-0349-43e2-99d9-8959140859f2
     */
    private String Id;
    private String BM;
    private String Name;
    private int XKZF;
    private int XD;
    private int LRFS;
    private int ZSFS;
    /**
     * A String, so a numeric value such as the sample 0 must arrive as text or as a number Gson
     * can read into a string.
     */
    private String GLDJ;
    /**
     * The grade list stays as one raw string, for example "1,2,3,4,5,6". Callers split it
     * themselves, and nothing here checks its format.
     */
    private String GradeStr;
    private int KCLX;
    /**
     * Gson matches keys by exact case, so this field is filled only from a key spelled schoolId,
     * not SchoolId.
     */
    public String schoolId;

    /**
     * A new Gson is created per call. Null or empty input gives null.
     */
    public static SchoolCourseEntity objectFromData(String str) {

        return new Gson().fromJson(str, SchoolCourseEntity.class);
    }

    public String getBM() {
        return BM;
    }

    public String getGLDJ() {
        return GLDJ;
    }

    public String getGradeStr() {
        return GradeStr;
    }

    public String getId() {
        return Id;
    }

    public int getKCLX() {
        return KCLX;
    }

    public int getLRFS() {
        return LRFS;
    }

    public String getName() {
        return Name;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public int getXD() {
        return XD;
    }

    public int getXKZF() {
        return XKZF;
    }

    public int getZSFS() {
        return ZSFS;
    }

    public void setBM(String BM) {
        this.BM = BM;
    }

    public void setGLDJ(String GLDJ) {
        this.GLDJ = GLDJ;
    }

    public void setGradeStr(String GradeStr) {
        this.GradeStr = GradeStr;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setKCLX(int KCLX) {
        this.KCLX = KCLX;
    }

    public void setLRFS(int LRFS) {
        this.LRFS = LRFS;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setXD(int XD) {
        this.XD = XD;
    }

    public void setXKZF(int XKZF) {
        this.XKZF = XKZF;
    }

    public void setZSFS(int ZSFS) {
        this.ZSFS = ZSFS;
    }

    public SchoolCourseEntity() {
    }

    /**
     * Assigns all eleven fields in parameter order, with no validation.
     */
    public SchoolCourseEntity(String Id, String BM, String Name, int XKZF, int XD,
            int LRFS, int ZSFS, String GLDJ, String GradeStr, int KCLX,
            String schoolId) {
        this.Id = Id;
        this.BM = BM;
        this.Name = Name;
        this.XKZF = XKZF;
        this.XD = XD;
        this.LRFS = LRFS;
        this.ZSFS = ZSFS;
        this.GLDJ = GLDJ;
        this.GradeStr = GradeStr;
        this.KCLX = KCLX;
        this.schoolId = schoolId;
    }
}
