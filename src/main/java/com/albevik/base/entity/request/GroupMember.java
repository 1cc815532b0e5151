/*
 * Represents one group member, parsed from JSON by objectFromData or filled through setters.
 * Identity is defined by StudentId alone, since equals and hashCode both use it. Sets and maps
 * therefore treat two members with the same StudentId as one, even when their names, classes or
 * leader flags differ.
 */
package com.albevik.base.entity.request;

import com.google.gson.Gson;

public class GroupMember {
    public static GroupMember objectFromData(String str) {
        return new Gson().fromJson(str, GroupMember.class);
    }

    private String ClassId;
    private String Id;
    private int gender;

    public String getClassId() {
        return ClassId;
    }

    public int getGender() {
        return gender;
    }

    public String getId() {
        return Id;
    }

    public int getIsLeader() {
        return IsLeader;
    }

    /**
     * Returns an empty string instead of null, so callers can display or compare the name without
     * a null check.
     */
    public String getName() {
        return null == name ? "" : name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getStudentId() {
        return StudentId;
    }

    private String name;

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setIsLeader(int IsLeader) {
        this.IsLeader = IsLeader;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setStudentId(String StudentId) {
        this.StudentId = StudentId;
    }

    private int IsLeader;
    private String photo;
    private String StudentId;
    public GroupMember() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupMember that = (GroupMember) o;
        // Two members whose StudentId is null count as equal, and hashCode gives both 0, which
        // keeps the two methods consistent.
        return StudentId != null ? StudentId.equals(that.StudentId) : that.StudentId == null;
    }

    @Override
    public int hashCode() {
        return StudentId != null ? StudentId.hashCode() : 0;
    }
}
