/*
 * Holds one labelled value of a sport or reading analysis series.
 */
package com.albevik.grwothcompass4.home.bean;

/**
 * 运动/阅读分析的一项：标签（星期、月份或年级 id）与数值
 */
public class SportReadAnalyzeBean {
    private String Label;
    /**
     * Value is a double, so fractional figures survive, and it reads 0.0 when absent.
     */
    private double Value;

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        this.Label = label;
    }

    public double getValue() {
        return Value;
    }

    public void setValue(double value) {
        this.Value = value;
    }
}
