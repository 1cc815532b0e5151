/*
 * Holds an evaluation id, a member id and a score. It is built either from JSON through
 * objectFromData or with the three-argument constructor, and ElectiveRequest carries a list of
 * these in EvaluationIdList.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;

public class ElectiveRevokeInfo {

    private String EvaluationId;
    private String MemberId;
    private double Score;

    /**
     * Leaves both ids null and Score at 0.0; Gson uses this constructor before filling fields from
     * JSON.
     */
    public ElectiveRevokeInfo() {

    }

    public static ElectiveRevokeInfo objectFromData(String str) {

        return new Gson().fromJson(str, ElectiveRevokeInfo.class);
    }

    public String getEvaluationId() {
        return EvaluationId;
    }

    public void setEvaluationId(String EvaluationId) {
        this.EvaluationId = EvaluationId;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String MemberId) {
        this.MemberId = MemberId;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    public ElectiveRevokeInfo(String evaluationId, String memberId,double score) {
        EvaluationId = evaluationId;
        MemberId = memberId;
        Score=score;
    }
}
