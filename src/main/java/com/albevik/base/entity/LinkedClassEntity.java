/*
 * Records which classes a user is linked to in a term: one class they lead as class teacher and a
 * list of classes they teach. The check methods compare a given class id against these and return
 * false on empty input instead of throwing. isLecturerOrLeader combines the two per-class checks,
 * and isClassleader looks only at the user's own flag and class.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

public class LinkedClassEntity {

    /**
     * Public fields with lowercase names, so Gson uses "userId" and "termId" as their JSON keys.
     */
    public String userId;
    public String termId;

    /**
     * 是否是班主任
     */
    private int IsClassTeacher;
    private String TeacherClass;
    private List<String> LecturerClass;

    /**
     * Parses one JSON object with a fresh Gson instance.
     */
    public static LinkedClassEntity objectFromData(String str) {

        return new Gson().fromJson(str, LinkedClassEntity.class);
    }

    /**
     * Keeps the given list reference as it is, so later changes to that list show up in
     * isLecturer.
     */
    public LinkedClassEntity(String userId, String termId, int isClassTeacher, String teacherClass, List<String> lecturerClass) {
        this.userId = userId;
        this.termId = termId;
        IsClassTeacher = isClassTeacher;
        TeacherClass = teacherClass;
        LecturerClass = lecturerClass;
    }

    public LinkedClassEntity() {
    }

    public int getIsClassTeacher() {
        return IsClassTeacher;
    }

    public List<String> getLecturerClass() {
        return LecturerClass;
    }

    public String getTeacherClass() {
        return TeacherClass;
    }

    public String getTermId() {
        return termId;
    }

    public String getUserId() {
        return userId;
    }

    public void setIsClassTeacher(int IsClassTeacher) {
        this.IsClassTeacher = IsClassTeacher;
    }

    public void setLecturerClass(List<String> LecturerClass) {
        this.LecturerClass = LecturerClass;
    }

    public void setTeacherClass(String TeacherClass) {
        this.TeacherClass = TeacherClass;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    //判断班级是否是该用户负责班级
    public boolean isLecturerOrLeader(String classId){
        // Checks the taught classes first and falls back to the led class; for example, with
        // LecturerClass ["A"] and TeacherClass "B", the ids "A" and "B" both give true and "C"
        // gives false.
        return isLecturer(classId) || isLeader(classId);
    }
    //是否是该班的班主任
    public boolean isLeader(String classId){
        // Both an empty TeacherClass and an empty classId give false, so two empty values never
        // count as a match.
        if(TextUtils.isEmpty(TeacherClass)){
            return false;
        }else if(TextUtils.isEmpty(classId)){
            return false;
        }else{
            return classId.equals(TeacherClass);
        }
    }
    //是否是该班的课程老师
    public boolean isLecturer(String classId){
        // A null list or an empty classId gives false; otherwise the match uses String.equals on
        // each element.
        if(LecturerClass == null){
            return false;
        }else if(TextUtils.isEmpty(classId)){
            return false;
        }else{
            return LecturerClass.contains(classId);
        }
    }

    /**
     * 该用户是否是班主任
     */
    public boolean isClassleader(){
        // Requires both the flag set to 1 and a non-empty TeacherClass; IsClassTeacher 1 with
        // TeacherClass "" gives false.
        return IsClassTeacher == 1 && !TextUtils.isEmpty(TeacherClass);
    }
}
