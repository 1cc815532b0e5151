/*
 * Holds one student's report payload as Gson parses it: a few scalars and ids, a comment list, and
 * several sections kept as raw JSON strings. Typed getters such as getHomeworkBean, getPlanBean or
 * getChartsList hand the stored text to a parser on every call and store nothing. Edits to a
 * returned object are therefore never written back into the text, and repeated calls parse again.
 * Setters take the raw strings, so a caller can replace a section before it is decoded.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class QuareRixBean {


    public static QuareRixBean objectFromData(String str) {

        // Gson fills fields by their SerializedName keys. Absent keys leave strings null and ints
        // 0, and a null input yields null.
        return new Gson().fromJson(str, QuareRixBean.class);
    }
    /**
     * BJId is read into a public field, which also has its own getter and setter.
     */
    @SerializedName("BJId")
    public String classId;
    /**
     * CZZJ : []
     * CZSDJ :
     * HDPYTP :
     * XYBG :
     * XYBGMSNR :
     * TXDF :
     * BJId : d4746bc3-3323-4e2e-a657-b6c0faaf5b0d
     * KFHD : {"HDPmSetId":"","XSFW":0,"KCId":"10b25493-5ac4-4186-84d2-5ed687d4a25f","PXBs":[],"XZFW":0}
     * ZYSJ : {"WWCS":4,"WCS":42}
     * TZDF :
     * HJS: 0
     * YDSJ : {"WCJD":0,"ZS":0}
     * JXGY : {"WCS":0,"WCJD":0,"WCL":0}
     */
    @SerializedName("CZSDJ")
    private String treePath;
    /**
     * With no SerializedName, Gson matches the key TXWDId exactly as the field is spelled.
     */
    private String TXWDId;//特性id

    public String getTXWDId() {
        return TXWDId;
    }

    public void setTXWDId(String TXWDId) {
        this.TXWDId = TXWDId;
    }

    @SerializedName("CZSDJMS")
    private String treeName;
    @SerializedName("HDPYTP")
    private String images;
    @SerializedName("XYBG")
    private String specialJson;
    @SerializedName("XYBGMSNR")
    private String specialRemark;
    @SerializedName("TXDF")
    private String chartList;
    /**
     * KFHD, ZYSJ, TZDF, YDSJ, JXGY, YunDong and WLHD are typed String, so Gson fills them from
     * JSON string or primitive values. The JSON text inside them is decoded later by the matching
     * getters.
     */
    @SerializedName("KFHD")
    private String activeBean;
    @SerializedName("ZYSJ")
    private String homeworkBean;
    @SerializedName("TZDF")
    private String physiqueInfo;
    @SerializedName("HJS")
    private int priceCount;
    @SerializedName("YDSJ")
    private String readCount;
    @SerializedName("JXGY")
    private String planCount;
    @SerializedName("YunDong")
    private String sportCount;
    @SerializedName("XJGR")
    private int starPerson;
    @SerializedName("NZDJ")
    private int treeLevel;
    @SerializedName("WLHD")
    private String otherActives;
    /**
     * Unlike the string-held sections, CZZJ is parsed into CommentInfo objects during the outer
     * parse. The getter returns that same list each time.
     */
    @SerializedName("CZZJ")
    private List<CommentInfo> commentList;
    @SerializedName("HDPY")
    private String chartComment;

    public String getChartComment() {
        return chartComment;
    }

    public void setChartComment(String chartComment) {
        this.chartComment = chartComment;
    }

    public String getChartList() {
        return chartList;
    }

    public List<ReportChartInfo> getChartsList() {
        // Null or empty chart text returns null before Gson runs, so callers must null-check
        // rather than expect an empty list.
        if(TextUtils.isEmpty(chartList)){
            return null;
        }
        // The anonymous TypeToken captures List<ReportChartInfo>, so Gson builds typed elements
        // instead of maps.
        TypeToken<List<ReportChartInfo>> token = new TypeToken<List<ReportChartInfo>>(){};
        return new Gson().fromJson(chartList, token.getType());
    }
    public void setChartList(String chartList) {
        this.chartList = chartList;
    }

    public String getSpecialJson() {
        return specialJson;
    }

    public void setSpecialJson(String specialJson) {
        this.specialJson = specialJson;
    }

    public String getImages() {
        return images;
    }

    public List<ActiveOtherInfo> getOtherActives() {
        TypeToken<List<ActiveOtherInfo>> token = new TypeToken<List<ActiveOtherInfo>>(){};
        // Decodes otherActives on each call with the same TypeToken approach. Null text comes back
        // as null from Gson itself.
        return new Gson().fromJson(otherActives, token.getType());
    }

    public PlanInfo getPlanBean() {
        // Hands the raw planCount text to PlanInfo.objectFromData. This bean keeps nothing from
        // the result.
        return PlanInfo.objectFromData(planCount);
    }
    public String getPlanCount() {
        return planCount;
    }

    /**
     * The reading and sport sections share the SportAndReadInfo shape. This getter decodes
     * readCount, and getSportBean decodes sportCount.
     */
    public SportAndReadInfo getReadBean() {
        return SportAndReadInfo.objectFromData(readCount);
    }

    public String getReadCount() {
        return readCount;
    }





    public String getSpecialRemark() {
        return specialRemark;
    }

    public void setSpecialRemark(String specialRemark) {
        this.specialRemark = specialRemark;
    }

    public SportAndReadInfo getSportBean() {
        return SportAndReadInfo.objectFromData(sportCount);
    }

    public String getSportCount() {
        return sportCount;
    }

    public int getStarPerson() {
        return starPerson;
    }

    public String getTreePath() {
        return treePath;
    }

    public int getTreeLevel() {
        return treeLevel;
    }

    public String getTreeName() {
        return treeName;
    }

    public void setTreePath(String treePath) {
        this.treePath = treePath;
    }

    public void setTreeName(String treeName) {
        this.treeName = treeName;
    }

    public void setTreeLevel(int treeLevel) {
        this.treeLevel = treeLevel;
    }

    public void setStarPerson(int starPerson) {
        this.starPerson = starPerson;
    }

    public void setSportCount(String sportCount) {
        this.sportCount = sportCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public void setPlanCount(String planCount) {
        this.planCount = planCount;
    }

    public PhysiqueInfo getPhysiqueBean() {
        // Decodes the TZDF text through PhysiqueInfo.objectFromData. getPhysiqueInfo returns the
        // same text undecoded.
        return PhysiqueInfo.objectFromData(physiqueInfo);
    }

    public void setPhysiqueInfo(String physiqueInfo) {
        this.physiqueInfo = physiqueInfo;
    }

    public void setPriceCount(int priceCount) {
        this.priceCount = priceCount;
    }

    public HomeworkInfo getHomeworkBean() {
        // HomeworkInfo.objectFromData runs a fresh Gson parse. For example, text
        // {"WCS":42,"WWCS":4} gives finishCount 42 and unfinishCount 4, and null text gives null.
        return HomeworkInfo.objectFromData(homeworkBean);
    }

    public void setHomeworkBean(String homeworkBean) {
        this.homeworkBean = homeworkBean;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public ActiveInfo getActiveBean() {
        // Decodes the KFHD text through ActiveInfo.objectFromData on every call.
        return ActiveInfo.objectFromData(activeBean);
    }

    public void setActiveBean(String activeBean) {
        this.activeBean = activeBean;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getPhysiqueInfo() {
        return physiqueInfo;
    }

    public void setOtherActives(String otherActives) {
        this.otherActives = otherActives;
    }

    public List<CommentInfo> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentInfo> commentList) {
        this.commentList = commentList;
    }

    public String getClassId() {
        return classId;
    }

    public int getPriceCount() {
        return priceCount;
    }
}
