/*
 * Carries an int SZLX that starts at 1 and a school id string, set through the one-argument
 * constructor or the setters.
 */
package com.albevik.growthcompass4.evaluate.bean;

public class ScanActiveRequest {
    /**
     * The initializer runs in both constructors, so SZLX is 1 unless setSZLX changes it. For
     * example, new ScanActiveRequest("s") has SZLX 1 and SchoolId "s".
     */
    private int SZLX = 1;

    public ScanActiveRequest() {
    }

    public int getSZLX() {
        return SZLX;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSZLX(int SZLX) {
        this.SZLX = SZLX;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    /**
     * Declared after the methods that use it; Java allows this because a field is in scope across
     * the whole class body.
     */
    private String SchoolId;

    public ScanActiveRequest(String schoolId) {
        SchoolId = schoolId;
    }
}
