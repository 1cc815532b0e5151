/*
 * Request holder for a school id, a growth system type and an IsAll flag, with plain getters and
 * setters.
 */
package com.albevik.base.entity;

public class GrowthSystemRequest {

    private String SchoolId;
    private int GrowthSystemType;
    /**
     * Starts at 2 unless a caller sets it to something else.
     */
    private int IsAll = 2;

    public int getGrowthSystemType() {
        return GrowthSystemType;
    }

    public int getIsAll() {
        return IsAll;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setGrowthSystemType(int growthSystemType) {
        GrowthSystemType = growthSystemType;
    }

    public void setIsAll(int isAll) {
        IsAll = isAll;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }
}
