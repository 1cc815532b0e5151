/*
 * Holds one balance-change record with a change type, creation time, description, name and score
 * change, plus getters and setters and a Gson factory that builds it from a JSON string.
 */
package com.albevik.growthcompass4.exchange.bean;

import com.google.gson.Gson;

public class BlanceRecordBean {

    private int ChangeType;
    private String CreateTime;
    private String Descprition;
    private String Name;
    /**
     * A double, so fractional score changes are kept as they arrive.
     */
    private double ScoreChange;

    public static BlanceRecordBean objectFromData(String str) {

        return new Gson().fromJson(str, BlanceRecordBean.class);
    }

    public int getChangeType() {
        return ChangeType;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getDescprition() {
        return Descprition;
    }

    public String getName() {
        return Name;
    }

    public double getScoreChange() {
        return ScoreChange;
    }

    public void setChangeType(int ChangeType) {
        this.ChangeType = ChangeType;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setDescprition(String Descprition) {
        this.Descprition = Descprition;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setScoreChange(double ScoreChange) {
        this.ScoreChange = ScoreChange;
    }
}
