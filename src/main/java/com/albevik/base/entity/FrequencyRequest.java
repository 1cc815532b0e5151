/*
 * Mutable holder for a school id, a term id and two int flags, with two rank constants and a
 * marker annotation beside them. The setters store values unchanged.
 */
package com.albevik.base.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FrequencyRequest extends BaseBean {

    public static final int RANK_STUDENT = 1;
    public static final int RANK_CLASS = 3;

    /**
     * SOURCE retention makes the compiler discard RankType, so it has no runtime effect and
     * declares no members. RANK_STUDENT and RANK_CLASS are plain ints, 1 and 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RankType {
    }

    /**
     * Both int fields default to 0 until set, so 0 is what an untouched request carries.
     */
    private int GrowthStarsMemberType;
    private int IsGenerated;
    private String SchoolId;
    private String TermId;

    public int getGrowthStarsMemberType() {
        return GrowthStarsMemberType;
    }

    public int getIsGenerated() {
        return IsGenerated;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getTermId() {
        return TermId;
    }

    public void setGrowthStarsMemberType(int GrowthStarsMemberType) {
        this.GrowthStarsMemberType = GrowthStarsMemberType;
    }

    public void setIsGenerated(int IsGenerated) {
        this.IsGenerated = IsGenerated;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setTermId(String TermId) {
        this.TermId = TermId;
    }
}
