/*
 * Carries the data for one evaluation entry: course, class, term, index, score, teacher and user
 * fields, plus attachment and member lists. Callers fill it through public fields or setters, and
 * it extends BaseBean. IndexType starts at 1. Every other field starts null or 0 until assigned.
 */
package com.albevik.growthcompass4.elective.bean;

import com.albevik.base.entity.Attachment;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.ElectiveMember;

import java.util.List;

public class ElectiveEvaluateRequest extends BaseBean {

    /**
     * Every field is public and also has a getter and setter, so both routes change the same
     * value.
     */
    public String ClassId;
    public String CurriculaName;
    public String Description;
    public String DimensionalityId;
    public String DimensionalityName;
    public String IndexIcon;
    public String IndexId;
    public String IndexName;
    /**
     * Defaults to 1 rather than 0, so a request built without calling setIndexType still carries
     * 1.
     */
    public int IndexType=1;
    public int MarkType;
    public int MemberType;
    public String ParentIndexId;
    public String ParentIndexName;
    public String SchoolId;
    /**
     * Nothing here limits Score to a range. Any double, including negative values, is stored as
     * given.
     */
    public double Score;
    public String TeacherId;
    public String TeacherName;
    public String TermId;
    /**
     * TermYearStr and TermYearType are separate fields. Setting one never updates the other.
     */
    public String TermYearStr;
    public int TermYearType;
    public String UserId;
    public String UserName;
    public String CurriculaId;
    /**
     * Stays null until assigned. No empty list is created by default.
     */
    public List<Attachment> AttachmentPathList;
    /**
     * The accessor names follow this field's spelling, so renaming the field means renaming
     * getEvalautionMemberList and setEvalautionMemberList with it.
     */
    public List<ElectiveMember> EvalautionMemberList;

    /**
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this request.
     */
    public List<Attachment> getAttachmentPathList() {
        return AttachmentPathList;
    }

    public String getClassId() {
        return ClassId;
    }

    public String getCurriculaId() {
        return CurriculaId;
    }

    public String getCurriculaName() {
        return CurriculaName;
    }

    public String getDescription() {
        return Description;
    }

    public String getDimensionalityId() {
        return DimensionalityId;
    }

    public String getDimensionalityName() {
        return DimensionalityName;
    }

    /**
     * Returns the stored member list itself, not a copy, and returns null if it was never set.
     */
    public List<ElectiveMember> getEvalautionMemberList() {
        return EvalautionMemberList;
    }

    public String getIndexIcon() {
        return IndexIcon;
    }

    public String getIndexId() {
        return IndexId;
    }

    public String getIndexName() {
        return IndexName;
    }

    public int getIndexType() {
        return IndexType;
    }

    public int getMarkType() {
        return MarkType;
    }

    public int getMemberType() {
        return MemberType;
    }

    public String getParentIndexId() {
        return ParentIndexId;
    }

    public String getParentIndexName() {
        return ParentIndexName;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public double getScore() {
        return Score;
    }

    public String getTeacherId() {
        return TeacherId;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public String getTermId() {
        return TermId;
    }

    public String getTermYearStr() {
        return TermYearStr;
    }

    public int getTermYearType() {
        return TermYearType;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    /**
     * Stores the caller's list reference. Later changes the caller makes to that list are visible
     * here.
     */
    public void setAttachmentPathList(List<Attachment> AttachmentPathList) {
        this.AttachmentPathList = AttachmentPathList;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public void setCurriculaId(String CurriculaId) {
        this.CurriculaId = CurriculaId;
    }

    public void setCurriculaName(String CurriculaName) {
        this.CurriculaName = CurriculaName;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setDimensionalityId(String DimensionalityId) {
        this.DimensionalityId = DimensionalityId;
    }

    public void setDimensionalityName(String DimensionalityName) {
        this.DimensionalityName = DimensionalityName;
    }

    /**
     * Keeps the given reference as is, so passing null clears the member list.
     */
    public void setEvalautionMemberList(List<ElectiveMember> EvalautionMemberList) {
        this.EvalautionMemberList = EvalautionMemberList;
    }

    public void setIndexIcon(String IndexIcon) {
        this.IndexIcon = IndexIcon;
    }

    public void setIndexId(String IndexId) {
        this.IndexId = IndexId;
    }

    public void setIndexName(String IndexName) {
        this.IndexName = IndexName;
    }

    /**
     * Replaces the default of 1 set at the field.
     */
    public void setIndexType(int IndexType) {
        this.IndexType = IndexType;
    }

    public void setMarkType(int MarkType) {
        this.MarkType = MarkType;
    }

    public void setMemberType(int MemberType) {
        this.MemberType = MemberType;
    }

    public void setParentIndexId(String ParentIndexId) {
        this.ParentIndexId = ParentIndexId;
    }

    public void setParentIndexName(String ParentIndexName) {
        this.ParentIndexName = ParentIndexName;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    /**
     * No check against a full score or any bound is made here.
     */
    public void setScore(double Score) {
        this.Score = Score;
    }

    public void setTeacherId(String TeacherId) {
        this.TeacherId = TeacherId;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public void setTermId(String TermId) {
        this.TermId = TermId;
    }

    public void setTermYearStr(String TermYearStr) {
        this.TermYearStr = TermYearStr;
    }

    public void setTermYearType(int TermYearType) {
        this.TermYearType = TermYearType;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

}
