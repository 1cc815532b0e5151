/*
 * Pairs a template id with the comment text written for it.
 */
package com.albevik.growthcompass4.quarerix.bean;

/**
 * One growth-comment entry of a report: the template id it answers and the written value. Plain
 * holder, so Gson maps the keys "Id" and "value" by the field names.
 */
public class ReportCommentDataEntity {

    private String Id;
    private String value;

    public String getId() {
        return Id;
    }

    public String getValue() {
        return value;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
