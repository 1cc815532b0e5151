/*
 * Holds one course's id and name, plus a key, grade numbers, a term id and a school id. Gson uses
 * the field names as JSON keys, so the first two appear as "CourseId" and "CourseName". It serves
 * as a row for a pickerview wheel through IPickerViewData and for PopupData lists. Both interfaces
 * take their values from the same two fields: the item id is CourseId, and both the item text and
 * the picker text are CourseName.
 */
package com.albevik.base.entity;

import com.contrarywind.interfaces.IPickerViewData;

import com.google.gson.Gson;

public class CourseEntity implements IPickerViewData, PopupData {
    /**
     * 科目
     */
    private String CourseId;
    /**
     * 名称
     */
    private String CourseName;
    private String key;
    private String gradeNumbers;
    private String termId;
    private String schoolId;

    public CourseEntity() {
    }

    /**
     * Leaves gradeNumbers null; set it separately if needed.
     */
    public CourseEntity(String CourseId, String CourseName, String key, String termId, String schoolId) {
        this.CourseId = CourseId;
        this.CourseName = CourseName;
        this.key = key;
        this.termId = termId;
        this.schoolId = schoolId;
    }

    /**
     * Returns null for null or empty input, and throws JsonSyntaxException for malformed JSON.
     */
    public static CourseEntity objectFromData(String str) {
        return new Gson().fromJson(str, CourseEntity.class);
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

    public String getGradeNumbers() {
        return gradeNumbers;
    }

    public void setGradeNumbers(String gradeNumbers) {
        this.gradeNumbers = gradeNumbers;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getTermId() {
        return this.termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    /**
     * The course id serves as the popup item id.
     */
    @Override
    public String getItemId() {
        return CourseId;
    }

    @Override
    public String getItemText() {
        return CourseName;
    }

    /**
     * Returns the same text as getItemText, so the picker and popup show the same label.
     */
    @Override
    public String getPickerViewText() {
        return CourseName;
    }
}
