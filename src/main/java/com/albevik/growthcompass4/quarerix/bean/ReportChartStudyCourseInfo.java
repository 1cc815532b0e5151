/*
 * Describes one module inside a course of the study report: an id, a value, a comment text and a
 * ZDMK list of StudyModelDataInfo entries, plus name, template and orderNum fields that no
 * annotated key fills. Gson builds it through objectFromData or as an element of the ZSMK list in
 * ReportChartStudyCourseBean. As a Parcelable it carries only id, value, comment and the ZDMK
 * list, so name, template and orderNum come back as null or 0 after unparcelling.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.albevik.base.entity.quarerix.StudyModelBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportChartStudyCourseInfo implements Parcelable,Serializable {

    private static final long serialVersionUID = 5234934358176944578L;
    /**
     * Id : e2522b1c-e8dd-4faa-857e-8e89609009ef
     * LSMK : 听力
     * Value :
     * Py :
     * ZDMK : [{"ID":"a8ac110c-3b04-4efc-8ec0-8b63d5be8747","ZDMC":"session_chivalrous","ZDJB":1,"DMDJ":0,"PXH":"01","ZDLX":0,"MBLX":0,"ZHTC":1,"ZHTCBH":"","NSMB":"","YYXSMB":null,"SZXSMB":"","ZLSMB":"","NS":0,"YYXS":0,"SZXS":0,"ZLS":0},{"ID":"395636b3-7173-46ce-a66c-81ceec74e3eb","ZDMC":"session_basic","ZDJB":1,"DMDJ":0,"PXH":"02","ZDLX":0,"MBLX":0,"ZHTC":1,"ZHTCBH":"","NSMB":"","YYXSMB":null,"SZXSMB":"","ZLSMB":"","NS":0,"YYXS":0,"SZXS":0,"ZLS":0}]
     */


    @SerializedName("Id")
    private String id;
    private String name;
    private StudyModelBean template;
    private int orderNum;
    @SerializedName("Value")
    private String value;
    /**
     * The Py key is stored as comment; in the sample it is an empty string.
     */
    @SerializedName("Py")
    private String comment;
    @SerializedName("ZDMK")
    private List<StudyModelDataInfo> zdmk;

    public ReportChartStudyCourseInfo() {
    }

    public static ReportChartStudyCourseInfo objectFromData(String str) {

        return new Gson().fromJson(str, ReportChartStudyCourseInfo.class);
    }

    public String getComment() {
        return comment;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public StudyModelBean getTemplate() {
        return template;
    }

    public String getValue() {
        return value;
    }

    public List<StudyModelDataInfo> getZdmk() {
        return zdmk;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setTemplate(StudyModelBean template) {
        this.template = template;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setZdmk(List<StudyModelDataInfo> zdmk) {
        this.zdmk = zdmk;
    }


    public static final Creator<ReportChartStudyCourseInfo> CREATOR = new Creator<ReportChartStudyCourseInfo>() {
        @Override
        public ReportChartStudyCourseInfo createFromParcel(Parcel source) {
            return new ReportChartStudyCourseInfo(source);
        }

        @Override
        public ReportChartStudyCourseInfo[] newArray(int size) {
            return new ReportChartStudyCourseInfo[size];
        }
    };

    public ReportChartStudyCourseInfo(Parcel source) {
        readFromParcel(source);
    }

    /**
     * Reads id, value and comment in the order writeToParcel writes them, then refills zdmk. A
     * null list written by writeList becomes an empty list here, because readList adds nothing
     * when the written count is negative.
     */
    public void readFromParcel(Parcel source){
        this.id = source.readString();
        this.value = source.readString();
        this.comment = source.readString();
        this.zdmk = new ArrayList<>();
        // The class loader of StudyModelDataInfo lets the parcel locate each element's class while
        // it reads the list.
        source.readList(this.zdmk,StudyModelDataInfo.class.getClassLoader());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.value);
        dest.writeString(this.comment);
        dest.writeList(this.zdmk);
    }
}
