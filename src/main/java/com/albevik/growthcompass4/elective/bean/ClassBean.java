/*
 * Represents a selectable class for a picker, built from JSON by objectFromData with a default
 * Gson. The id is read from an "Id" or "ClassId" key and the name from "ClassName", and the name
 * is also the text the picker shows. Equality depends on the name, and ids are compared only when
 * both sides have one.
 */
package com.albevik.growthcompass4.elective.bean;

import com.contrarywind.interfaces.IPickerViewData;
import app.annotation.WheelCode;
import app.annotation.WheelName;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 班级选择实体类
 */

public class ClassBean implements IPickerViewData {
    /**
     * "Id" is the primary key for this field, and "ClassId" is also accepted when reading JSON.
     */
    @WheelCode
    @SerializedName(alternate = {"ClassId"}, value = "Id")
    private String classId;
    @WheelName
    @SerializedName(value = "ClassName")
    private String clazzname;

    /**
     * This field is not annotated, so a default Gson reads it from a key spelled exactly
     * MatriculationYear.
     */
    private String MatriculationYear;

    public ClassBean(){}

    public ClassBean(String classId, String clazzname) {
        this.classId = classId;
        this.clazzname = clazzname;
    }

    public static ClassBean objectFromData(String str) {
        return new Gson().fromJson(str, ClassBean.class);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ClassBean classBean = (ClassBean) o;

        // Ids decide inequality only when both are present. For example, ("1", "A") equals (null,
        // "A") but not ("2", "A").
        if (classId != null && classBean.classId != null && !classId.equals(classBean.classId)) {
            return false;
        }
        return clazzname.equals(classBean.clazzname);
    }

    /**
     * Hashes on the class name alone, since equality always requires equal class names; a null
     * class name hashes to 0.
     */
    @Override
    public int hashCode() {
        int result = clazzname != null ? clazzname.hashCode() : 0;
        return result;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClazzname() {
        return clazzname;
    }

    public void setClazzname(String clazzname) {
        this.clazzname = clazzname;
    }

    public String getMatriculationYear() {
        return MatriculationYear;
    }

    public void setMatriculationYear(String matriculationYear) {
        MatriculationYear = matriculationYear;
    }

    @Override
    public String getPickerViewText() {
        // The picker row text is the class name alone.
        return clazzname;
    }

    @Override
    public String toString() {
        return "ClassBean{" +
                "classId='" + classId + '\'' +
                ", clazzname='" + clazzname + '\'' +
                ", MatriculationYear='" + MatriculationYear + '\'' +
                '}';
    }
}
