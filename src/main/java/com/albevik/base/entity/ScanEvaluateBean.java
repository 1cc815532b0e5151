/*
 * Holds the activity, course and index names tied to a scanned evaluation, parsed from JSON whose
 * keys must match these field names exactly.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;

public class ScanEvaluateBean
{

    /**
     * ActivityName : 知行改德班会
     * CourseName : 语文
     * IndexName : 花朵贴纸
     */

    private String ActivityName;
    private String CourseName;
    private String IndexName;

    /**
     * A new Gson is created per call. Null or empty input gives null.
     */
    public static ScanEvaluateBean objectFromData(String str) {

        return new Gson().fromJson(str, ScanEvaluateBean.class);
    }

    public String getActivityName() {
        return ActivityName;
    }

    public String getCourseName() {
        return CourseName;
    }

    public String getIndexName() {
        return IndexName;
    }

    public void setActivityName(String ActivityName) {
        this.ActivityName = ActivityName;
    }

    public void setCourseName(String CourseName) {
        this.CourseName = CourseName;
    }

    public void setIndexName(String IndexName) {
        this.IndexName = IndexName;
    }
}
