/*
 * Holds one course-table slot with class, course, teacher and schedule fields that Gson fills from
 * JSON, and also serves as a picker item and a popup entry. objectFromData uses a default Gson, so
 * JSON keys must match the field names exactly, except for KKLX, week and num, whose keys come
 * from @SerializedName. The class is Serializable with a fixed serialVersionUID.
 * CourseTableInfoCoverter stores lists of it as JSON text.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.contrarywind.interfaces.IPickerViewData;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CourseTableInfo implements IPickerViewData,PopupData, Serializable {

    private String ClassId;
    private String ClassName;
    private String CourseId;
    private String CourseName;
    @SerializedName("KKLX")
    private int KKLX;
    @SerializedName("XQJ")
    private int week;
    @SerializedName("JC")
    private int num;
    /**
     * The single teacher fields sit beside the teacherIds and teacherNames lists, and nothing here
     * keeps the two forms in step, so setting one leaves the other unchanged.
     */
    public String TeacherId;
    public String TeacherName;

    public List<String> teacherIds;
    public List<String> teacherNames;
    private String CourseCode;

    public List<String> getTeacherIds() {
        return teacherIds;
    }

    public void setTeacherIds(List<String> teacherIds) {
        this.teacherIds = teacherIds;
    }

    public List<String> getTeacherNames() {
        return teacherNames;
    }

    public void setTeacherNames(List<String> teacherNames) {
        this.teacherNames = teacherNames;
    }

    public String getCourseCode() {
        return CourseCode;
    }

    public void setCourseCode(String courseCode) {
        CourseCode = courseCode;
    }

    public int getKKLX() {
        return KKLX;
    }

    public void setKKLX(int KKLX) {
        this.KKLX = KKLX;
    }

    /**
     * True only when both ClassName and CourseName are null or empty; a slot with ClassName "A"
     * and CourseName null counts as filled.
     */
    public boolean isEmtity() {
        return TextUtils.isEmpty(ClassName)&&TextUtils.isEmpty(CourseName);
    }




    /**
     * Builds a new Gson on each call; a null string yields null instead of an instance, and
     * malformed JSON makes Gson throw.
     */
    public static CourseTableInfo objectFromData(String str) {
        return new Gson().fromJson(str, CourseTableInfo.class);
    }



    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String CourseName) {
        this.CourseName = CourseName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }


    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getTeacherId() {
        return TeacherId;
    }

    public void setTeacherId(String teacherId) {
        TeacherId = teacherId;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    @Override
    public String getItemId() {
        // Always null, so callers cannot tell entries apart by id through this method.
        return null;
    }

    @Override
    public String getItemText() {
        // Returns CourseName unchanged, so it may be null, unlike getPickerViewText.
        return CourseName;
    }

    @Override
    public String toString() {
        // The teacher name, the teacher lists and CourseCode are left out of this text.
        return "CourseTableInfo{" +
                "ClassId='" + ClassId + '\'' +
                ", ClassName='" + ClassName + '\'' +
                ", CourseId='" + CourseId + '\'' +
                ", CourseName='" + CourseName + '\'' +
                ", KKLX=" + KKLX +
                ", week=" + week +
                ", num=" + num +
                ", TeacherId='" + TeacherId + '\'' +
                '}';
    }

    @Override
    public String getPickerViewText() {
        // Turns a null or empty CourseName into "" so the picker never receives null.
        return TextUtils.isEmpty(CourseName)?"":CourseName;
    }

    /**
     * If this value changes, instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 3884590391100465447L;
}
