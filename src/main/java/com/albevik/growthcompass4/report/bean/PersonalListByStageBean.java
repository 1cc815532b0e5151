/*
 * Holds one student's stage result, parsed from JSON by objectFromData. It has a total df and a
 * Details list of PersonalListByStageInfo entries, which Gson builds from the nested array using
 * the list's generic type.
 */
package com.albevik.growthcompass4.report.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonalListByStageBean {


    private List<PersonalListByStageInfo> Details;
    private double df;
    private String studentName;
    /**
     * The annotation is needed because the field is named xSId while the JSON key is "XSId".
     * Without it, Gson would look for "xSId" and leave the field null.
     */
    @SerializedName(value = "XSId")
    private String xSId;

    public static PersonalListByStageBean objectFromData(String str) {

        return new Gson().fromJson(str, PersonalListByStageBean.class);
    }

    public List<PersonalListByStageInfo> getDetails() {
        return Details;
    }

    public double getDf() {
        return df;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getXSId() {
        return xSId;
    }

    public void setDetails(List<PersonalListByStageInfo> Details) {
        this.Details = Details;
    }

    public void setDf(double df) {
        this.df = df;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setXSId(String XSId) {
        this.xSId = XSId;
    }
}
