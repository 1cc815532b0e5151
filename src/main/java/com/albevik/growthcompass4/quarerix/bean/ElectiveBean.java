/*
 * Holds one entry of the ActivityList in ElectiveRoot, filled by Gson either through
 * objectFromData or as a list element. No field has @SerializedName, so each JSON key must equal
 * its field name with the capital first letter, such as BeginTime or TotalCount. Times, managers
 * and the join type are kept as raw strings, and any parsing or formatting of them is left to
 * callers.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.Gson;

public class ElectiveBean {

    private String BeginTime;
    /**
     * CurrentCount and TotalCount are plain ints set from JSON. The class does not compare them,
     * so whatever pair arrives is stored as given.
     */
    private int CurrentCount;
    private String Description;
    private String EndTime;
    private String Id;
    private String Logo;
    private String Managers;
    private String MemberJoinType;
    private String Name;
    private double StudentScore;
    private int TotalCount;
    private String TypeName;

    /**
     * Creates a new Gson on each call. A null or empty string returns null, and a missing numeric
     * key reads as 0.
     */
    public static ElectiveBean objectFromData(String str) {

        return new Gson().fromJson(str, ElectiveBean.class);
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String BeginTime) {
        this.BeginTime = BeginTime;
    }

    public int getCurrentCount() {
        return CurrentCount;
    }

    public void setCurrentCount(int CurrentCount) {
        this.CurrentCount = CurrentCount;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public String getManagers() {
        return Managers;
    }

    public void setManagers(String Managers) {
        this.Managers = Managers;
    }

    public String getMemberJoinType() {
        return MemberJoinType;
    }

    public void setMemberJoinType(String MemberJoinType) {
        this.MemberJoinType = MemberJoinType;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public double getStudentScore() {
        return StudentScore;
    }

    public void setStudentScore(double StudentScore) {
        this.StudentScore = StudentScore;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }
}
