/*
 * Holds the counts the home preview shows, grouped by name into evaluation, award, sport, reading,
 * and ranked student and class sections. The section names line up with the Get flags of
 * PreviewRequest, and nothing here derives one count from another.
 */
package com.albevik.grwothcompass4.home.bean;

/**
 * 首页统计预览：评价、获奖、运动、阅读及上榜人数/班数
 */
public class PreviewBean {
    /**
     * Each section has a today count and a total count. Both are ints that stay 0 when their key
     * is missing, so a count that was not sent reads the same as a real zero.
     */
    private int EvaluationToday;
    private int EvaluationTotal;
    /**
     * Unlike its neighbours this count is a String, so it is kept as text, is null when absent,
     * and must be parsed before any arithmetic.
     */
    private String EvaluationTeacherCount;
    private int AwardToday;
    private int AwardTotal;
    private int SportToday;
    private int SportTotal;
    private int ReadToday;
    private int ReadTotal;
    /**
     * These two have no today and total pair, and each is a single int.
     */
    private int PreviewStudentSystemCount;
    private int PreviewClassSystemCount;

    public int getEvaluationToday() {
        return EvaluationToday;
    }

    public void setEvaluationToday(int evaluationToday) {
        this.EvaluationToday = evaluationToday;
    }

    public int getEvaluationTotal() {
        return EvaluationTotal;
    }

    public void setEvaluationTotal(int evaluationTotal) {
        this.EvaluationTotal = evaluationTotal;
    }

    public String getEvaluationTeacherCount() {
        return EvaluationTeacherCount;
    }

    public void setEvaluationTeacherCount(String evaluationTeacherCount) {
        this.EvaluationTeacherCount = evaluationTeacherCount;
    }

    public int getAwardToday() {
        return AwardToday;
    }

    public void setAwardToday(int awardToday) {
        this.AwardToday = awardToday;
    }

    public int getAwardTotal() {
        return AwardTotal;
    }

    public void setAwardTotal(int awardTotal) {
        this.AwardTotal = awardTotal;
    }

    public int getSportToday() {
        return SportToday;
    }

    public void setSportToday(int sportToday) {
        this.SportToday = sportToday;
    }

    public int getSportTotal() {
        return SportTotal;
    }

    public void setSportTotal(int sportTotal) {
        this.SportTotal = sportTotal;
    }

    public int getReadToday() {
        return ReadToday;
    }

    public void setReadToday(int readToday) {
        this.ReadToday = readToday;
    }

    public int getReadTotal() {
        return ReadTotal;
    }

    public void setReadTotal(int readTotal) {
        this.ReadTotal = readTotal;
    }

    public int getPreviewStudentSystemCount() {
        return PreviewStudentSystemCount;
    }

    public void setPreviewStudentSystemCount(int previewStudentSystemCount) {
        this.PreviewStudentSystemCount = previewStudentSystemCount;
    }

    public int getPreviewClassSystemCount() {
        return PreviewClassSystemCount;
    }

    public void setPreviewClassSystemCount(int previewClassSystemCount) {
        this.PreviewClassSystemCount = previewClassSystemCount;
    }
}
