/*
 * Request parameters for loading tree levels: school id, growth tree type and an IsAll flag, held
 * in public fields named as sent.
 */
package com.albevik.base.entity;

public class TreeLevelRequest {
    /**
     * Defaults to 2 unless setIsAll is called.
     */
    public int IsAll=2;
    public String SchoolId;
    public int GrowthTreeType;

    public int getGrowthTreeType() {
        return GrowthTreeType;
    }

    public void setGrowthTreeType(int growthTreeType) {
        GrowthTreeType = growthTreeType;
    }

    public int getIsAll() {
        return IsAll;
    }

    public void setIsAll(int is_All) {
        IsAll = is_All;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }
}
