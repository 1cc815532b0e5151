/*
 * Student entry for a composite listing that also sits in an indexed, grouped list. It extends
 * IndexEntity and implements SuspensionItem, so each item gives a header tag taken from
 * IndexEntity's getIndexTag and uses its student name as the order key. Gson fills the fields by
 * their names, except Stars, which is filled from the JSON key "Score". TXFSList carries that
 * student's per-item scores as CompositeStudentInfoBean entries.
 */
package com.albevik.grwothcompass4.home.bean;

import app.index.model.IndexEntity;
import app.ui.listener.SuspensionItem;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompositeStudentBean extends IndexEntity implements SuspensionItem {

    private String StudentId;
    private String studentName;
    private String photo;
    private String logo;
    private int level;
    private int gender;
    /**
     * The JSON key "Score" fills Stars, so renaming the field does not change which key is read.
     */
    @SerializedName("Score")
    private double Stars;
    private int WeekStart;
    /**
     * Null when the JSON has no TXFSList key.
     */
    private List<CompositeStudentInfoBean> TXFSList;
    /**
     * A boolean that stays false unless setAdvance is called or the JSON carries an "isAdvance"
     * key.
     */
    private boolean isAdvance;

    /**
     * No-argument constructor for Gson and for callers that fill the bean through setters.
     */
    public CompositeStudentBean() {}

    public boolean isAdvance() {
        return isAdvance;
    }

    public void setAdvance(boolean advance) {
        isAdvance = advance;
    }

    /**
     * Sets only the id, name, photo and gender. level, WeekStart and Stars stay 0, logo stays null
     * and TXFSList stays null.
     */
    public CompositeStudentBean(String studentId, String studentName, String photo, int gender) {
        StudentId = studentId;
        this.studentName = studentName;
        this.photo = photo;
        this.gender = gender;
    }

    /**
     * A new Gson per call; fields inherited from IndexEntity are read from the same JSON as well.
     */
    public static CompositeStudentBean objectFromData(String str) {

        return new Gson().fromJson(str, CompositeStudentBean.class);
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String StudentId) {
        this.StudentId = StudentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public double getStars() {
        return Stars;
    }

    public void setStars(double Stars) {
        this.Stars = Stars;
    }

    public int getWeekStart() {
        return WeekStart;
    }

    public void setWeekStart(int WeekStart) {
        this.WeekStart = WeekStart;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<CompositeStudentInfoBean> getTXFSList() {
        return TXFSList;
    }

    public void setTXFSList(List<CompositeStudentInfoBean> TXFSList) {
        this.TXFSList = TXFSList;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }

    @Override
    public String getSuspensionTag() {
        return getIndexTag();
    }

    @Override
    public String getOrderName() {
        return studentName;
    }
}
