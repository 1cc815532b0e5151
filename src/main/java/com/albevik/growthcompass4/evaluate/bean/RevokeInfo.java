/*
 * Describes one item held in RevokeRequest's RevocationEvaDataList. It has public fields, plain
 * accessors, an empty constructor and a constructor that sets all eight fields.
 */
package com.albevik.growthcompass4.evaluate.bean;

public class RevokeInfo {
    public String CollegePeople;
    public String CourseId;
    public int EvaluatedObject;
    public String Id;
    public String IndexId;
    public String IndexName;
    public double Score;
    public String SSZZJG;
    /**
     * Declaring the eight-argument constructor removes Java's implicit no-argument one. This empty
     * constructor keeps new RevokeInfo() available and leaves every String null, EvaluatedObject 0
     * and Score 0.0.
     */
    public RevokeInfo() {
    }

    public String getCollegePeople() {
        return CollegePeople;
    }

    public String getCourseId() {
        return CourseId;
    }

    public int getEvaluatedObject() {
        return EvaluatedObject;
    }

    public String getId() {
        return Id;
    }

    public String getIndexId() {
        return IndexId;
    }

    public String getIndexName() {
        return IndexName;
    }

    public String getSSZZJG() {
        return SSZZJG;
    }

    public double getScore() {
        return Score;
    }

    public void setCollegePeople(String CollegePeople) {
        this.CollegePeople = CollegePeople;
    }

    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
    }

    public void setEvaluatedObject(int EvaluatedObject) {
        this.EvaluatedObject = EvaluatedObject;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setIndexId(String IndexId) {
        this.IndexId = IndexId;
    }

    public void setIndexName(String IndexName) {
        this.IndexName = IndexName;
    }

    public void setSSZZJG(String SSZZJG) {
        this.SSZZJG = SSZZJG;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    /**
     * Parameter order differs from field order. Several String parameters sit side by side, so
     * swapping two of them still compiles. For example, new RevokeInfo("p", "r1", 2.5, "s", "c1",
     * 1, "i1", "n1") sets Id to "r1", CourseId to "c1" and IndexId to "i1".
     */
    public RevokeInfo(String collegePeople, String id, double score, String SSZZJG, String courseId, int evaluatedObject, String indexId, String indexName) {
        CollegePeople = collegePeople;
        Id = id;
        Score = score;
        // "this." is needed only here, because this parameter has exactly the field's name.
        // Without it the line would assign the parameter to itself and leave the field null.
        this.SSZZJG = SSZZJG;
        CourseId = courseId;
        EvaluatedObject = evaluatedObject;
        IndexId = indexId;
        IndexName = indexName;
    }
}
