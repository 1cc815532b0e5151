/*
 * Holds a timetable as a list of CourseTableInfo entries, together with the largest week number,
 * the largest period count (JC), a key and a cache version. objectFromData fills it from JSON with
 * a default Gson, using the field names as keys. getCourseList and getTeachClassList scan the
 * entries and return the distinct course ids and class ids in first-seen order. getWeek and getJc
 * set a floor on the grid size: at least 5 days and at least 6 periods.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CourseTableEntity {

    /**
     * MaxJC : 9
     * MaxWeekNumber : 5
     */


    private int MaxWeekNumber;
    /**
     * Raw value from JSON; getJc applies the floor of 6.
     */
    private int MaxJC;
    public String key;
    public String cacheVersion;

    /**
     * Must be non-null before getCourseList or getTeachClassList is called, since both call size()
     * on it.
     */
    public List<CourseTableInfo> ClassScheduleList;

    public CourseTableEntity(int maxWeekNumber, int maxJC, List<CourseTableInfo> ClassScheduleList, String key,
                             String cacheVersion) {
        this.MaxWeekNumber = maxWeekNumber;
        this.MaxJC = maxJC;
        this.ClassScheduleList = ClassScheduleList;
        this.key = key;
        this.cacheVersion = cacheVersion;
    }

    public static CourseTableEntity objectFromData(String str) {
        return new Gson().fromJson(str, CourseTableEntity.class);
    }

    public String getCacheVersion() {
        return cacheVersion;
    }

    public void setCacheVersion(String cacheVersion) {
        this.cacheVersion = cacheVersion;
    }

    public List<CourseTableInfo> getClassScheduleList() {
        return ClassScheduleList;
    }

    public void setClassScheduleList(List<CourseTableInfo> classScheduleList) {
        ClassScheduleList = classScheduleList;
    }

    /**
     * Keeps the first occurrence of each course id, in list order; ids A, B, A give [A, B].
     * contains is linear, so the work grows with the square of the list size. A null id is kept
     * once.
     */
    public List<String> getCourseList() {
        List<String> courseList = new ArrayList<>();
        final int size = ClassScheduleList.size();
        for (int i = 0; i < size; i++) {
            final CourseTableInfo courseTableInfo = ClassScheduleList.get(i);
            if (!courseList.contains(courseTableInfo.getCourseId())) {
                courseList.add(courseTableInfo.getCourseId());
            }
        }
        return courseList;
    }

    /**
     * Floor of 6 periods: MaxJC 4 gives 6, and MaxJC 9 gives 9.
     */
    public int getJc() {
        return MaxJC <= 6 ? 6 : MaxJC;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getMaxJC() {
        return MaxJC;
    }

    public void setMaxJC(int maxJC) {
        this.MaxJC = maxJC;
    }

    public int getMaxWeekNumber() {
        return MaxWeekNumber;
    }

    public void setMaxWeekNumber(int maxWeekNumber) {
        this.MaxWeekNumber = maxWeekNumber;
    }

    /**
     * Same distinct, first-seen scan as getCourseList, but over class ids; ids C1, C2, C1 give
     * [C1, C2].
     */
    public List<String> getTeachClassList() {
        List<String> classIdList = new ArrayList<>();
        final int size = ClassScheduleList.size();
        for (int i = 0; i < size; i++) {
            final CourseTableInfo courseTableInfo = ClassScheduleList.get(i);
            if (!classIdList.contains(courseTableInfo.getClassId())) {
                classIdList.add(courseTableInfo.getClassId());
            }
        }
        return classIdList;
    }

    /**
     * Floor of 5 days: MaxWeekNumber 3 gives 5, and 7 gives 7.
     */
    public int getWeek() {
        return MaxWeekNumber <= 5 ? 5 : MaxWeekNumber;
    }

    /**
     * Leaves ClassScheduleList null and both maxima 0, so getWeek returns 5 and getJc returns 6.
     */
    public CourseTableEntity() {
    }

}
