/*
 * Holds one student report response in which several sections arrive as JSON text inside string
 * fields rather than as nested objects. Gson fills the raw strings and the directly typed WJXQ
 * question list. The five lazy getters parse their strings with a fresh Gson and a TypeToken on
 * first call, then cache the result in the matching field. Each setter for a parsed field replaces
 * that cache, so a set value wins over the raw string, and setting null makes the next get parse
 * the string again.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ReportDataEntity {


    /**
     * The raw JSON strings have no getters; only the lazy getters below read them.
     */
    @SerializedName("CZDHData")
    private String czdhData;
    @SerializedName("ZHSY")
    private String zhsy;
    @SerializedName("ZhsyData")
    private String zhsyData;
    @SerializedName("XYCZ")
    private String xycz;
    @SerializedName("NZDJ")
    private int treeLevel;
    @SerializedName("CZSDJMS")
    private String treeName;
    @SerializedName("CZSDJ")
    private String treePath;
    /**
     * Unlike the string sections, WJXQ is a real JSON array, and Gson maps it straight to
     * StudyQuestionEntity objects.
     */
    @SerializedName("WJXQ")
    private List<StudyQuestionEntity> questionEntities;
    @SerializedName("QTHD")
    private String qthd;
    private String XSId;


    // Parsed lazily from the raw JSON strings above
    private List<ReportCommentDataEntity> commentEntities;
    private ReportChartCommentDataEntity chartCommentEntity;
    private List<ReportChartDataEntity> chartEntity;
    private List<ReportLinkedDataEntity> linkedActives;
    private List<ReportChartStudyCourseBean> courseDatas;



    public List<ReportChartStudyCourseBean> getCourseDatas() {
        // Parses only while nothing is cached and the source string exists. If the text parses to
        // null, as the literal null does, nothing is cached and the next call parses again.
        // Malformed text throws JsonSyntaxException out of the getter.
        if (courseDatas==null&&xycz!=null){
            // The anonymous TypeToken subclass keeps the List element type, so Gson builds
            // ReportChartStudyCourseBean objects rather than untyped maps.
            Type curUserType = new TypeToken<List<ReportChartStudyCourseBean>>() {
            }.getType();
            courseDatas = new Gson().fromJson(xycz, curUserType);
        }
        return courseDatas;
    }

    public void setCourseDatas(List<ReportChartStudyCourseBean> courseDatas) {
        this.courseDatas = courseDatas;
    }

    public List<ReportLinkedDataEntity> getLinkedActives() {
        if (linkedActives==null&&qthd!=null){
            Type curUserType = new TypeToken<List<ReportLinkedDataEntity>>() {
            }.getType();
            linkedActives = new Gson().fromJson(qthd, curUserType);
        }
        return linkedActives;
    }

    public void setLinkedActives(List<ReportLinkedDataEntity> linkedActives) {
        this.linkedActives = linkedActives;
    }

    public List<StudyQuestionEntity> getQuestionEntities() {
        return questionEntities;
    }

    public void setQuestionEntities(List<StudyQuestionEntity> questionEntities) {
        this.questionEntities = questionEntities;
    }

    public int getTreeLevel() {
        return treeLevel;
    }

    public void setTreeLevel(int treeLevel) {
        this.treeLevel = treeLevel;
    }

    public String getTreeName() {
        return treeName;
    }

    public void setTreeName(String treeName) {
        this.treeName = treeName;
    }

    public String getTreePath() {
        return treePath;
    }

    public void setTreePath(String treePath) {
        this.treePath = treePath;
    }

    public String getXSId() {
        return XSId;
    }

    public void setXSId(String XSId) {
        this.XSId = XSId;
    }

    public List<ReportCommentDataEntity> getCommentEntities() {
        if (commentEntities==null&&czdhData!=null){
            Type curUserType = new TypeToken<List<ReportCommentDataEntity>>() {
            }.getType();
            commentEntities = new Gson().fromJson(czdhData, curUserType);
        }
        return commentEntities;
    }

    public void setCommentEntities(List<ReportCommentDataEntity> commentEntities) {
        this.commentEntities = commentEntities;
    }

    public ReportChartCommentDataEntity getChartCommentEntity() {
        if (chartCommentEntity==null&&zhsyData!=null){
            // This TypeToken wraps a plain, non-generic class, so it behaves the same as passing
            // ReportChartCommentDataEntity.class.
            Type curUserType = new TypeToken<ReportChartCommentDataEntity>() {
            }.getType();
            chartCommentEntity = new Gson().fromJson(zhsyData, curUserType);
        }
        return chartCommentEntity;
    }

    public void setChartCommentEntity(ReportChartCommentDataEntity chartCommentEntity) {
        this.chartCommentEntity = chartCommentEntity;
    }

    public List<ReportChartDataEntity> getChartEntity() {
        // For example, a zhsy of [{"Id":"a","JG":80,"DF":4.0}] yields a one-element list whose
        // entry has id a, value "80" as a string and df 4.0.
        if (chartEntity==null&&zhsy!=null){
            Type curUserType = new TypeToken<List<ReportChartDataEntity>>() {
            }.getType();
            chartEntity = new Gson().fromJson(zhsy, curUserType);
        }
        return chartEntity;
    }

    public void setChartEntity(List<ReportChartDataEntity> chartEntity) {
        this.chartEntity = chartEntity;
    }





}
