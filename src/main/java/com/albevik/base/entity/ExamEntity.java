package com.albevik.base.entity;

import android.text.TextUtils;

import app.util.DateHelper;

import com.zenlavex.lib.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 考试
 *
 */
@Entity(nameInDb = "EXAM_ENTITY")
public class ExamEntity {

    @SerializedName("Id")
    @Id
    private String id;
    @SerializedName("LRJSSJ")
    private String endTime;
    @SerializedName("KSMC")
    private String examName;
    @SerializedName("ZSFW")
    private int dataType;

    @SerializedName("GradeCourse")
    @Convert(columnType = String.class, converter = ExamGradeInfoCoverter.class)
    private List<ExamGradeInfo> gradeCourse;

    private String schoolId;
    private String termId;

    public static ExamEntity objectFromData(String str) {

        return new Gson().fromJson(str, ExamEntity.class);
    }

    public int getDataType() {
        return this.dataType;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getExamName() {
        return this.examName;
    }

    public List<ExamGradeInfo> getGradeCourse() {
        return this.gradeCourse;
    }

    public String getId() {
        return this.id;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public String getTermId() {
        return this.termId;
    }

    public Boolean isEntryEnd(String time) {
        if (TextUtils.isEmpty(time)){
            return false;
        }
        return TimeUtils.compareTime(endTime,time,DateHelper.dateTimeFormat)<1;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setGradeCourse(List<ExamGradeInfo> gradeCourse) {
        this.gradeCourse = gradeCourse;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public Boolean isEntryEnd() {
        String timeString = DateHelper.getNowDateTimeString();
        return isEntryEnd(timeString);
    }

    @Generated(hash = 894843239)
    public ExamEntity(String id, String endTime, String examName, int dataType,
            List<ExamGradeInfo> gradeCourse, String schoolId, String termId) {
        this.id = id;
        this.endTime = endTime;
        this.examName = examName;
        this.dataType = dataType;
        this.gradeCourse = gradeCourse;
        this.schoolId = schoolId;
        this.termId = termId;
    }

    @Generated(hash = 1286431297)
    public ExamEntity() {
    }
}
