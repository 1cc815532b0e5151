/*
 * Class record whose per-activity counts arrive as a JSON string. The getter parses that string
 * into ClassEvaluationCountRecordBean objects every time it is called, while the setter stores raw
 * text.
 */
package com.albevik.grwothcompass4.home.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 *    <p>
 *    班级记录bean
 *    </p>
 *
 */
public class CompositeClassRecordBean {
    /**
     * ClassId : 07D27AB0FD11445E83BEC2BBB609A1D8
     * ClassEvaluationCountRecord : [{"ActivityId":"社团活动","ActivityName":"社团活动","ActivityType":1,"Count":6}]
     */

    private String ClassId;
    /**
     * Stored as raw JSON text, so the outer JSON must give this key as a string value. An inline
     * array would make Gson fail, because it cannot read an array into a String.
     */
    private String ClassEvaluationCountRecord;

    public static CompositeClassRecordBean objectFromData(String str) {

        return new Gson().fromJson(str, CompositeClassRecordBean.class);
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    /**
     * Parses with a new Gson on every call, so repeated calls return separate lists and edits to a
     * returned list are lost. Example: the text [{"ActivityType":1,"Count":6}] yields a
     * one-element list whose Count is 6.
     */
    public List<ClassEvaluationCountRecordBean> getClassEvaluationCountRecord() {
        // The anonymous TypeToken subclass keeps the generic element type, which a plain
        // List.class would lose; Gson needs it to build ClassEvaluationCountRecordBean elements.
        Type classEvaluationCountRecord = new TypeToken<List<ClassEvaluationCountRecordBean>>() {}.getType();
        return new Gson().fromJson( ClassEvaluationCountRecord, classEvaluationCountRecord);
    }

    public void setClassEvaluationCountRecord(String ClassEvaluationCountRecord) {
        this.ClassEvaluationCountRecord = ClassEvaluationCountRecord;
    }

}
