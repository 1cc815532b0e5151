/*
 * Gson fills this read-only bean from a reply that lists the classes joined to an elective; the
 * class id is read from either an Id or a ClassId key.
 */
package com.albevik.growthcompass4.assistant.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A class joined to an elective course (same reply as the elective module's class list).
 */
public class AssistantElectiveClassBean {
    @SerializedName(alternate = {"ClassId"}, value = "Id")
    private String classId;
    @SerializedName("ClassName")
    private String clazzname;

    public String getClassId() {
        return classId;
    }

    public String getClazzname() {
        return clazzname;
    }
}
