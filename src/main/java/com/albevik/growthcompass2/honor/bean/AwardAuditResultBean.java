/*
 * Holds one award audit outcome: a status code, a score and a remark. Each value is a public field
 * and also has a getter and a setter that read and write that same field with no checks.
 */
package com.albevik.growthcompass2.honor.bean;

/**
 * <p>描述：奖项审核结果</p>
 */
public class AwardAuditResultBean {

    /**
     * 审核结果
     */
    public int auditStatus;
    /**
     * 积分
     */
    public double score;
    /**
     * 备注
     */
    public String remark;

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getRemark() {
        return remark;
    }

    public double getScore() {
        return score;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
