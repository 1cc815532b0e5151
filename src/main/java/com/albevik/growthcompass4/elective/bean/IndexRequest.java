/*
 * Holds eight values on top of whatever BaseBean supplies: ids for the item, object, teacher,
 * school, grade and activity, an int ActivityType and a ParentCode string. It can be filled from
 * JSON through objectFromData or assembled by setters.
 */
package com.albevik.growthcompass4.elective.bean;

import com.google.gson.Gson;
import com.albevik.base.entity.BaseBean;

public class IndexRequest extends BaseBean {

    /**
     * Id, SchoolId, GradeId and ParentCode are public and can be assigned directly; the other four
     * are reached only through accessors, while Gson fills all eight by exact field name.
     */
    public String Id;
    private int ActivityType;
    private String ObjectId;
    private String TeacherId;
    public String SchoolId;
    public String GradeId;
    private String ActivityId;
    public String ParentCode;

    /**
     * Builds the object from one JSON string with a new Gson; a null string gives null.
     */
    public static IndexRequest objectFromData(String str) {

        return new Gson().fromJson(str, IndexRequest.class);
    }

    public String getActivityId() {
        return ActivityId;
    }

    public int getActivityType() {
        return ActivityType;
    }

    public String getGradeId() {
        return GradeId;
    }

    public String getId() {
        return Id;
    }

    public String getObjectId() {
        return ObjectId;
    }

    public String getParentCode() {
        return ParentCode;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getTeacherId() {
        return TeacherId;
    }

    public void setActivityId(String ActivityId) {
        this.ActivityId = ActivityId;
    }

    public void setActivityType(int ActivityType) {
        this.ActivityType = ActivityType;
    }

    public void setGradeId(String GradeId) {
        this.GradeId = GradeId;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setObjectId(String ObjectId) {
        this.ObjectId = ObjectId;
    }

    public void setParentCode(String ParentCode) {
        this.ParentCode = ParentCode;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setTeacherId(String TeacherId) {
        this.TeacherId = TeacherId;
    }
}
