/*
 * Plain data holder for one detail row keyed by Id, with a class name, student name and the fields
 * BH, BJId and XSId. It has no JSON annotations or parse helper of its own.
 */
package com.albevik.growthcompass4.exchange.bean;

public class ExchangeQueryDetailBean {
    /**
     * clazzName and studentName are lower camel case while the other fields are upper case. Any
     * name-based mapping must match each spelling as it stands.
     */
    private String clazzName;

    /**
     * An int, so it defaults to 0 when never set.
     */
    private int BH;
    private String BJId;
    private String Id;
    private String XSId;
    private String studentName;

    public int getBH() {
        return BH;
    }

    public String getBJId() {
        return BJId;
    }

    public String getClazzName() {
        return clazzName;
    }

    public String getId() {
        return Id;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getXSId() {
        return XSId;
    }

    public void setBH(int BH) {
        this.BH = BH;
    }

    public void setBJId(String BJId) {
        this.BJId = BJId;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

    /**
     * The parameter is lower case, so the field can be assigned without this.
     */
    public void setId(String id) {
        Id = id;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setXSId(String XSId) {
        this.XSId = XSId;
    }
}
