/*
 * Holds the weekly teacher report as int counts plus a list of per-activity head-teacher scores,
 * each held in the nested HeadTeacherScoreBean. Only the counts and the list are stored, and no
 * figure is derived from another here.
 */
package com.albevik.grwothcompass4.home.bean;

import java.util.List;

/**
 * 教师本周报告：贡献度、未评课堂、班级被评次数、班主任活动得分、待审核奖项
 */
public class TeacherReportBean {
    /**
     * All the counts are primitive ints, so each reads 0 when its key is absent.
     */
    private int EvaluationCount;
    /**
     * Cout is the field's spelling and so the key's, so renaming it to Count would change the key
     * under field-based mapping.
     */
    private int ImproveTeacherCout;
    private int NoEvaluationCount;
    private int StudentByEvaluationCount;
    private int ImproveClassCout;
    /**
     * The list is null until set or parsed, unlike the counts, which cannot be null.
     */
    private List<HeadTeacherScoreBean> HeadTeacherActivityEvaluationScore;
    private int AwardAuditCount;

    public int getEvaluationCount() {
        return EvaluationCount;
    }

    public void setEvaluationCount(int evaluationCount) {
        this.EvaluationCount = evaluationCount;
    }

    public int getImproveTeacherCout() {
        return ImproveTeacherCout;
    }

    public void setImproveTeacherCout(int improveTeacherCout) {
        this.ImproveTeacherCout = improveTeacherCout;
    }

    public int getNoEvaluationCount() {
        return NoEvaluationCount;
    }

    public void setNoEvaluationCount(int noEvaluationCount) {
        this.NoEvaluationCount = noEvaluationCount;
    }

    public int getStudentByEvaluationCount() {
        return StudentByEvaluationCount;
    }

    public void setStudentByEvaluationCount(int studentByEvaluationCount) {
        this.StudentByEvaluationCount = studentByEvaluationCount;
    }

    public int getImproveClassCout() {
        return ImproveClassCout;
    }

    public void setImproveClassCout(int improveClassCout) {
        this.ImproveClassCout = improveClassCout;
    }

    public List<HeadTeacherScoreBean> getHeadTeacherActivityEvaluationScore() {
        return HeadTeacherActivityEvaluationScore;
    }

    public void setHeadTeacherActivityEvaluationScore(List<HeadTeacherScoreBean> headTeacherActivityEvaluationScore) {
        this.HeadTeacherActivityEvaluationScore = headTeacherActivityEvaluationScore;
    }

    public int getAwardAuditCount() {
        return AwardAuditCount;
    }

    public void setAwardAuditCount(int awardAuditCount) {
        this.AwardAuditCount = awardAuditCount;
    }

    /**
     * 班主任班级在一个活动上的得分；Type 1 学生 2 班级
     */
    public static class HeadTeacherScoreBean {
        /**
         * Static nesting lets a score row be created on its own, with no enclosing
         * TeacherReportBean instance.
         */
        private String ActivityId;
        private String ActivityName;
        /**
         * Type is a plain int and Score a double, and neither is checked against a range here.
         */
        private int Type;
        private double Score;

        public String getActivityId() {
            return ActivityId;
        }

        public void setActivityId(String activityId) {
            this.ActivityId = activityId;
        }

        public String getActivityName() {
            return ActivityName;
        }

        public void setActivityName(String activityName) {
            this.ActivityName = activityName;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            this.Type = type;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double score) {
            this.Score = score;
        }
    }
}
