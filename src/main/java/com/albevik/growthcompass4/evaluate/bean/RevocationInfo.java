/*
 * Holds one entry of the list in RevocationBean: a string id, an int BPJDXLX and two doubles, each
 * with a plain getter and setter.
 */
package com.albevik.growthcompass4.evaluate.bean;

public class RevocationInfo {
    private String BPJDXId;
    private int BPJDXLX;
    /**
     * DF and XS are doubles, so fractional values are kept; both are 0.0 until set.
     */
    private double DF;
    private double XS;

    public String getBPJDXId() {
        return BPJDXId;
    }

    public int getBPJDXLX() {
        return BPJDXLX;
    }

    public double getDF() {
        return DF;
    }

    public double getXS() {
        return XS;
    }

    public void setBPJDXId(String BPJDXId) {
        this.BPJDXId = BPJDXId;
    }

    public void setBPJDXLX(int BPJDXLX) {
        this.BPJDXLX = BPJDXLX;
    }

    public void setDF(double DF) {
        this.DF = DF;
    }

    public void setXS(double XS) {
        this.XS = XS;
    }
}
