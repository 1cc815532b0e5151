/*
 * Holds one entry inside a PersonalSubjectActiveRoot PJList. Gson parses it, and it also
 * implements Serializable. Gson fills each field from the JSON key with the same name, except
 * IndexList, which reads "ZBList". Of all the getters, only getPJRXM replaces a null with another
 * value.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.Attachment;

import java.io.Serializable;
import java.util.List;

public class PersonalSubjectActiveBean implements Serializable{

    /**
     * A fixed serialVersionUID keeps data written by Java serialization readable after compatible
     * edits to the class. Because the field is static, Gson ignores it.
     */
    private static final long serialVersionUID = -2907944108606188223L;

    private String BZ;
    private String FJBS;
    private String FJID;
    private List<Attachment> FjList;
    private int HDXS;
    /**
     * Maps the JSON key "ZBList" to IndexList. Gson builds the ReportIndexBean elements from the
     * list's generic type.
     */
    @SerializedName("ZBList")
    private List<ReportIndexBean> IndexList;
    private int PJCYDXLX;
    private String PJR;
    private String PJRXM;
    private String PJSJ;
    private double totalStar;
    /**
     * Gson matches this field on the key "isActive". The accessors are named isActive and
     * setActive, so the bean property is called active.
     */
    private boolean isActive;

    private String activeId;
    private String activeName;
    private String activeLogo;


    /**
     * Parses one entry with a new Gson instance on each call; malformed JSON throws instead of
     * returning a partial object.
     */
    public static PersonalSubjectActiveBean objectFromData(String str) {

        return new Gson().fromJson(str, PersonalSubjectActiveBean.class);
    }

    public String getActiveId() {
        return activeId;
    }

    public String getActiveLogo() {
        return activeLogo;
    }

    public String getActiveName() {
        return activeName;
    }

    public boolean isActive() {
        return isActive;
    }
    public String getBZ() {
        return BZ;
    }

    public String getFJBS() {
        return FJBS;
    }

    public String getFJID() {
        return FJID;
    }

    public List<Attachment> getFjList() {
        return FjList;
    }

    public int getHDXS() {
        return HDXS;
    }

    public List<ReportIndexBean> getIndexList() {
        return IndexList;
    }

    public int getPJCYDXLX() {
        return PJCYDXLX;
    }

    public String getPJR() {
        return PJR;
    }

    public String getPJRXM() {
        // A null name becomes an empty string, so callers can use the result without a null check.
        // For example, a missing PJRXM returns "" and "x" returns "x".
        return PJRXM==null?"":PJRXM;
    }

    public String getPJSJ() {
        return PJSJ;
    }

    public double getTotalStar() {
        return totalStar;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public void setActiveLogo(String activeLogo) {
        this.activeLogo = activeLogo;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public void setBZ(String BZ) {
        this.BZ = BZ;
    }

    public void setFJBS(String FJBS) {
        this.FJBS = FJBS;
    }

    public void setFJID(String FJID) {
        this.FJID = FJID;
    }

    public void setFjList(List<Attachment> fjList) {
        FjList = fjList;
    }

    public void setHDXS(int HDXS) {
        this.HDXS = HDXS;
    }

    public void setIndexList(List<ReportIndexBean> indexList) {
        IndexList = indexList;
    }

    public void setPJCYDXLX(int PJCYDXLX) {
        this.PJCYDXLX = PJCYDXLX;
    }

    public void setPJR(String PJR) {
        this.PJR = PJR;
    }

    public void setPJRXM(String PJRXM) {
        this.PJRXM = PJRXM;
    }

    public void setPJSJ(String PJSJ) {
        this.PJSJ = PJSJ;
    }

    public void setTotalStar(double totalStar) {
        this.totalStar = totalStar;
    }
}
