/*
 * Holds one teacher's evaluation count for the term, a per-activity breakdown and the teacher's
 * group ids, with a static parser from a JSON string.
 */
package com.albevik.grwothcompass4.home.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 *    <p>
 *    教师本期评价次数Bean
 *    </p>
 *
 */
public class TeacherEvaCountBean {
    /**
     * TeacherId : 教师Id（扫码评价为 QRCode）
     * TeacherName : 教师姓名
     * Count : 评价次数
     * ActivityEvaCount : 按活动的评价次数
     * GroupIds : 教师所在分组
     */

    private String TeacherId;
    private String TeacherName;
    private int Count;
    /**
     * Both lists are null until parsed or set, and Count is stored as sent rather than summed from
     * ActivityEvaCount here.
     */
    private List<ActivityEvaCountBean> ActivityEvaCount;
    private List<String> GroupIds;

    /**
     * Creates a new Gson on each call and maps keys by field name, so the key TeacherId fills
     * TeacherId. Null input gives null, and malformed JSON throws JsonSyntaxException.
     */
    public static TeacherEvaCountBean objectFromData(String str) {

        return new Gson().fromJson(str, TeacherEvaCountBean.class);
    }

    public String getTeacherId() {
        return TeacherId;
    }

    public void setTeacherId(String TeacherId) {
        this.TeacherId = TeacherId;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public List<ActivityEvaCountBean> getActivityEvaCount() {
        return ActivityEvaCount;
    }

    public void setActivityEvaCount(List<ActivityEvaCountBean> ActivityEvaCount) {
        this.ActivityEvaCount = ActivityEvaCount;
    }

    public List<String> getGroupIds() {
        return GroupIds;
    }

    public void setGroupIds(List<String> GroupIds) {
        this.GroupIds = GroupIds;
    }
}
