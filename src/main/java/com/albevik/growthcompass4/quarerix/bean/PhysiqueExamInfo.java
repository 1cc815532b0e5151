/*
 * Gson-mapped pair of a type name and its content text, the element type of the list
 * PhysiqueExamBean holds.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.Gson;

public class PhysiqueExamInfo {

    private String TypeContent;
    private String TypeName;

    public PhysiqueExamInfo() {
    }

    /**
     * Builds a fresh Gson on each call; the JSON keys must be exactly TypeContent and TypeName,
     * case included, since no SerializedName is set.
     */
    public static PhysiqueExamInfo objectFromData(String str) {
        return (new Gson()).fromJson(str, PhysiqueExamInfo.class);
    }

    public String getTypeContent() {
        return TypeContent;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeContent(String TypeContent) {
        this.TypeContent = TypeContent;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }


}
