/*
 * Represents one award level for picker wheels and popups. The level name, mapped from HJDJMC, is
 * the label in getPickerViewText, getItemText and toString. score holds the points from DF as a
 * double. schoolId, memberType and Id carry no SerializedName and are matched by their field
 * names.
 */
package com.albevik.base.entity;

import com.contrarywind.interfaces.IPickerViewData;

import com.google.gson.annotations.SerializedName;

/**
 * 功能：获取的荣誉等级
 */

public class AwardLevel implements IPickerViewData,PopupData {
    @SerializedName(value = "DF")
    public double score;
    public String schoolId;
    public int memberType;
    @SerializedName(value = "HJDJMC")
    public String levaeName;
    public String Id;

    /**
     * The argument order is id, name, score, school, memberType. memberType takes one of the
     * AwardConfig AWARD_* values, for example 1 for a student.
     */
    public AwardLevel(String id, String levaeName, double score, String schoolId, int memberType) {
        Id = id;
        this.levaeName = levaeName;
        this.score = score;
        this.schoolId = schoolId;
        this.memberType = memberType;
    }

    public String getId() {
        return Id;
    }

    @Override
    public String getItemId() {
        return null;
    }

    @Override
    public String getItemText() {
        return levaeName;
    }

    public String getLevaeName() {
        return levaeName;
    }

    public int getMemberType() {
        return memberType;
    }

    @Override
    public String getPickerViewText() {
        return levaeName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public double getScore() {
        return score;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setLevaeName(String levaeName) {
        this.levaeName = levaeName;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setScore(double score) {
        this.score = score;
    }

    @Override
    public String toString() {
        return levaeName;
    }

    public AwardLevel() {
    }

}
