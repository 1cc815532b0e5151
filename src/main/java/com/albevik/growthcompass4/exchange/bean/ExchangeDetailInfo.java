/*
 * An immutable pair of a label and its value, both fixed in the constructor. Nothing checks either
 * one, so both may be null.
 */
package com.albevik.growthcompass4.exchange.bean;

/**
 * One label and value row of an exchange's detail list (ExchangeDetailAdapter).
 */
public class ExchangeDetailInfo {

    private String name;
    private String value;

    public ExchangeDetailInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
