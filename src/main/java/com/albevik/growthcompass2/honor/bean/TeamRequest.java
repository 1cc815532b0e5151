/*
 * Carries the query parameters for fetching teams, serialized by Gson under the keys in
 * @SerializedName. teamType is meant to hold one of the two constants, TEAM_RELATED or TEAM_ALL.
 */
package com.albevik.growthcompass2.honor.bean;

import androidx.annotation.IntDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TeamRequest {
    /**
     * The values 2 and 3 are what gets sent as teamType, and the static getters below just return
     * these constants.
     */
    public static final int TEAM_RELATED=2;
    public static final int TEAM_ALL=3;
    @SerializedName("SSXX")
    public String schoolId;
    @SerializedName("JSId")
    public String teacherId;
    @SerializedName("HQLB")
    public int teamType;
    @SerializedName("SSXQ")
    public String termId;

    public String getSchoolId() {
        return schoolId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public int getTeamType() {
        return teamType;
    }

    public String getTermId() {
        return termId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeamType(int teamType) {
        this.teamType = teamType;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public static int getTeamAll() {
        return TEAM_ALL;
    }

    public static int getTeamRelated() {
        return TEAM_RELATED;
    }

    /**
     * With SOURCE retention, this annotation serves only lint checks on the ints it annotates and
     * leaves nothing in the compiled class.
     */
    @IntDef({TEAM_ALL,TEAM_RELATED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TeamType {
    }
}
