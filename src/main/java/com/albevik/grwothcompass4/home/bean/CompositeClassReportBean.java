/*
 * Class report holding an id, a name and a dimension report list that arrives as JSON text. The
 * getter decodes that text into ReportByDimensionBean objects on each call, and the setter stores
 * it unchanged.
 */
package com.albevik.grwothcompass4.home.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class CompositeClassReportBean {
    /**
     * ClassId
     * ClazzName
     * GetClassEvaluationReportByDimension : JSON list of ReportByDimensionBean
     */

    private String ClassId;
    private String ClazzName;
    /**
     * Raw JSON text, so the enclosing JSON must give this key as a string, not as an inline array.
     */
    private String GetClassEvaluationReportByDimension;

    public static CompositeClassReportBean objectFromData(String str) {

        return new Gson().fromJson(str, CompositeClassReportBean.class);
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public String getClazzName() {
        return ClazzName;
    }

    public void setClazzName(String ClazzName) {
        this.ClazzName = ClazzName;
    }

    /**
     * Decodes on every call, so each call returns a new list and edits to one are not kept. Text
     * that cannot be parsed throws JsonSyntaxException when this getter is called, not when the
     * bean is created.
     */
    public List<ReportByDimensionBean> getGetClassEvaluationReportByDimension() {

        // 创建一个TypeToken<泛型>的匿名类，重写它的getType方法，之后使用getType方法，获取数据类型
        Type classEvaluationReportByDimension = new TypeToken<List<ReportByDimensionBean>>() {}.getType();
        // The Type from the TypeToken gives Gson the element class, so it builds
        // ReportByDimensionBean objects and not plain maps.
        return new Gson().fromJson(GetClassEvaluationReportByDimension, classEvaluationReportByDimension);
    }

    public void setGetClassEvaluationReportByDimension(String GetClassEvaluationReportByDimension) {
        this.GetClassEvaluationReportByDimension = GetClassEvaluationReportByDimension;
    }

}
