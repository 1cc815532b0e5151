/*
 * Holds one record that Gson parses from JSON. objectFromData uses Gson's default naming, so each
 * field is filled only from a key spelled exactly like the field, upper-case letters included.
 * Some accessors use other names than the fields they touch: getIndexList and setIndexList work on
 * ZBList, and getPJNR and setPJNR read and write BZ.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.Gson;
import com.albevik.base.entity.Attachment;

import java.util.List;

public class ReportStarPersonalRecordInfo {

    private String HDMC;
    private String HDTP;
    private int HDXS;
    private int PJCYDXLX;
    private String PJR;
    private String PJSJ;
    private String BZ;
    private String FJID;
    private String courseName;
    private List<Attachment> FjList;
    private List<ReportIndexBean> ZBList;

    /**
     * Builds a new default Gson on each call. A null string returns null, and text that is not
     * valid JSON throws JsonSyntaxException.
     */
    public static ReportStarPersonalRecordInfo objectFromData(String str) {

        return new Gson().fromJson(str, ReportStarPersonalRecordInfo.class);
    }

    public String getCourseName() {
        return courseName;
    }

    public String getFJID() {
        return FJID;
    }

    public List<Attachment> getFjList() {
        return FjList;
    }

    public String getHDMC() {
        return HDMC;
    }

    public String getHDTP() {
        return HDTP;
    }

    public int getHDXS() {
        return HDXS;
    }

    public List<ReportIndexBean> getIndexList() {
        return ZBList;
    }

    public int getPJCYDXLX() {
        return PJCYDXLX;
    }

    public String getPJNR() {
        return BZ;
    }

    /**
     * Turns an absent PJR into an empty string, so callers can show or join it without a null
     * check. The other String and List getters here return null when their key was absent.
     */
    public String getPJR() {
        return PJR == null ? "" : PJR;
    }

    public String getPJSJ() {
        return PJSJ;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setFJID(String FJID) {
        this.FJID = FJID;
    }

    public void setFjList(List<Attachment> fjList) {
        FjList = fjList;
    }

    public void setHDMC(String HDMC) {
        this.HDMC = HDMC;
    }

    public void setHDTP(String HDTP) {
        this.HDTP = HDTP;
    }

    public void setHDXS(int HDXS) {
        this.HDXS = HDXS;
    }

    public void setIndexList(List<ReportIndexBean> indexList) {
        ZBList = indexList;
    }

    public void setPJCYDXLX(int PJCYDXLX) {
        this.PJCYDXLX = PJCYDXLX;
    }

    public void setPJNR(String PJNR) {
        this.BZ = PJNR;
    }

    public void setPJR(String PJR) {
        this.PJR = PJR;
    }

    public void setPJSJ(String PJSJ) {
        this.PJSJ = PJSJ;
    }
}
