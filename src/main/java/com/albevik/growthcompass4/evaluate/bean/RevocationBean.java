/*
 * Pairs a list of RevocationInfo entries with an int count, both reached through plain accessors.
 */
package com.albevik.growthcompass4.evaluate.bean;

import java.util.List;

public class RevocationBean {
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * later changes to the list show through. The list is null until set.
     */
    private List<RevocationInfo> BPJDXDataList;
    /**
     * Defaults to 0 when never set.
     */
    private int ResidueNumber;

    public List<RevocationInfo> getBPJDXDataList() {
        return BPJDXDataList;
    }

    public int getResidueNumber() {
        return ResidueNumber;
    }

    public void setBPJDXDataList(List<RevocationInfo> BPJDXDataList) {
        this.BPJDXDataList = BPJDXDataList;
    }

    public void setResidueNumber(int ResidueNumber) {
        this.ResidueNumber = ResidueNumber;
    }
}
