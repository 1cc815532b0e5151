/*
 * Carries one record from a JSON payload, built by objectFromData through Gson or received as an
 * element of ReportPersonalRecordRoot's Detail list. Most fields take their JSON key from their
 * own name, but two are renamed: the key FJBS fills FjList with Attachment objects and PJCYDXLX
 * fills userType. QM is public and can be reached directly as well as through getQM and setQM;
 * every other field is private.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.Attachment;

import java.util.List;

public class ReportPersonalRecordInfo {

    private String PJR;
    private String FZBId;
    /**
     * Gson reads this list only from the FJBS key, so a key named FjList is ignored. The list
     * stays null when FJBS is absent, so code iterating it needs a null check.
     */
    @SerializedName("FJBS")
    private List<Attachment> FjList;
    private String FJID;
    private String courseName;
    private String userName;
    /**
     * HDXS, HDJb and ZBXS are ints, so absent keys come back as 0 and look the same as an explicit
     * 0.
     */
    private int HDXS;
    private String ZBMC;
    /**
     * Public unlike its siblings, so code can bypass the accessors; both routes touch the same
     * field.
     */
    public String QM;
    private String ZBTB;
    private String ZBTP;
    private int HDJb;
    /**
     * The JSON key is PJCYDXLX and userType is only the Java-side name; an absent key reads back
     * as 0.
     */
    @SerializedName("PJCYDXLX")
    private int userType;
    private String ZBId;
    private double DF;
    private String BZ;
    private String HDId;
    private int ZBXS;
    private String SJGLBSId;
    private String PJSJ;

    public static ReportPersonalRecordInfo objectFromData(String str) {

        return new Gson().fromJson(str, ReportPersonalRecordInfo.class);
    }

    public String getBZ() {
        return BZ;
    }

    public String getCourseName() {
        return courseName;
    }

    public double getDF() {
        return DF;
    }

    public String getFJID() {
        return FJID;
    }

    public String getFZBId() {
        return FZBId;
    }

    public List<Attachment> getFjList() {
        return FjList;
    }

    public String getHDId() {
        return HDId;
    }

    public int getHDJb() {
        return HDJb;
    }

    public int getHDXS() {
        return HDXS;
    }

    public String getPJR() {
        return PJR;
    }

    public String getPJSJ() {
        return PJSJ;
    }

    public String getQM() {
        return QM;
    }

    public String getSJGLBSId() {
        return SJGLBSId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }

    public String getZBId() {
        return ZBId;
    }

    public String getZBMC() {
        return ZBMC;
    }

    public String getZBTB() {
        return ZBTB;
    }

    public String getZBTP() {
        return ZBTP;
    }

    public int getZBXS() {
        return ZBXS;
    }

    public void setBZ(String BZ) {
        this.BZ = BZ;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDF(double DF) {
        this.DF = DF;
    }

    public void setFJID(String FJID) {
        this.FJID = FJID;
    }

    public void setFZBId(String FZBId) {
        this.FZBId = FZBId;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through getFjList.
     */
    public void setFjList(List<Attachment> fjList) {
        FjList = fjList;
    }

    public void setHDId(String HDId) {
        this.HDId = HDId;
    }

    public void setHDJb(int HDJb) {
        this.HDJb = HDJb;
    }

    public void setHDXS(int HDXS) {
        this.HDXS = HDXS;
    }

    public void setPJR(String PJR) {
        this.PJR = PJR;
    }

    public void setPJSJ(String PJSJ) {
        this.PJSJ = PJSJ;
    }

    public void setQM(String QM) {
        this.QM = QM;
    }

    public void setSJGLBSId(String SJGLBSId) {
        this.SJGLBSId = SJGLBSId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setZBId(String ZBId) {
        this.ZBId = ZBId;
    }

    public void setZBMC(String ZBMC) {
        this.ZBMC = ZBMC;
    }

    public void setZBTB(String ZBTB) {
        this.ZBTB = ZBTB;
    }

    public void setZBTP(String ZBTP) {
        this.ZBTP = ZBTP;
    }

    public void setZBXS(int ZBXS) {
        this.ZBXS = ZBXS;
    }
}
