/*
 * Groups several report lists and a JGSJ string into one object, each held by reference with a
 * getter and setter. Most field names start with capitals, so if Gson fills this with default
 * naming the JSON keys must match them exactly, while teacherEntities is lower-case. Lists absent
 * from the data stay null.
 */
package com.albevik.growthcompass4.report.bean;

import com.albevik.base.entity.TeacherEntity;

import java.util.List;

public class EvaluateAnalysisRoot {

    private String JGSJ;
    private List<EvaluateAnalysisByStageBean> StageAnalysisReport;
    /**
     * ClassAnalysisReport and ActivityAnalysisReport share the element type
     * EvaluateAnalysisByClassBean but are kept as separate lists.
     */
    private List<EvaluateAnalysisByClassBean> ClassAnalysisReport;
    private List<EvaluateAnalysisByClassBean> ActivityAnalysisReport;
    private List<PlanAnalysisBean> JXGYAnalysisReport;
    private List<TeacherEntity> teacherEntities;
    private List<StudentAnalysisBySystemBean> StudentAnalysisDetail;

    /**
     * Reads TimetableInfoReport, which is declared further down; Java lets methods use a field
     * declared later in the class.
     */
    public List<TimetableInfo> getTimetableInfoReport() {
        return TimetableInfoReport;
    }

    public void setTimetableInfoReport(List<TimetableInfo> timetableInfoReport) {
        TimetableInfoReport = timetableInfoReport;
    }

    /**
     * Declared after its accessors but otherwise like the other report lists; defaults to null.
     */
    private List<TimetableInfo> TimetableInfoReport;

    public List<EvaluateAnalysisByClassBean> getActivityAnalysisReport() {
        return ActivityAnalysisReport;
    }

    public List<EvaluateAnalysisByClassBean> getClassAnalysisReport() {
        return ClassAnalysisReport;
    }

    public String getJGSJ() {
        return JGSJ;
    }

    public List<PlanAnalysisBean> getJXGYAnalysisReport() {
        return JXGYAnalysisReport;
    }

    public List<EvaluateAnalysisByStageBean> getStageAnalysisReport() {
        return StageAnalysisReport;
    }

    public List<StudentAnalysisBySystemBean> getStudentAnalysisDetail() {
        return StudentAnalysisDetail;
    }

    public List<TeacherEntity> getTeacherEntities() {
        return teacherEntities;
    }

    /**
     * Setters keep the list passed in rather than a copy, so changes the caller later makes show
     * through the getters.
     */
    public void setActivityAnalysisReport(List<EvaluateAnalysisByClassBean> activityAnalysisReport) {
        this.ActivityAnalysisReport = activityAnalysisReport;
    }

    public void setClassAnalysisReport(List<EvaluateAnalysisByClassBean> classAnalysisReport) {
        this.ClassAnalysisReport = classAnalysisReport;
    }

    public void setJGSJ(String jGSJ) {
        this.JGSJ = jGSJ;
    }

    public void setJXGYAnalysisReport(List<PlanAnalysisBean> JXGYAnalysisReport) {
        this.JXGYAnalysisReport = JXGYAnalysisReport;
    }

    public void setStageAnalysisReport(List<EvaluateAnalysisByStageBean> stageAnalysisReport) {
        this.StageAnalysisReport = stageAnalysisReport;
    }

    public void setStudentAnalysisDetail(List<StudentAnalysisBySystemBean> studentAnalysisDetail) {
        this.StudentAnalysisDetail = studentAnalysisDetail;
    }

    public void setTeacherEntities(List<TeacherEntity> teacherEntities) {
        this.teacherEntities = teacherEntities;
    }


}
