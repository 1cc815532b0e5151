/*
 * Holds one rank row for a student or class: identity, photo and gender, its organisation, its
 * rank order and totals, plus the per-growth-system RankBean list. Totals are stored as sent and
 * nothing here sums the list, so TotalStarNumber need not equal the sum of the RankBean counts.
 */
package com.albevik.grwothcompass4.home.bean;

import java.util.List;

/**
 * 排行榜的一行：学生或班级，及其各成长体系的星数
 */
public class RankRoot {
    /**
     * Field casing is mixed, with MemberId and OrgId beside memberName and orgName, and each key
     * follows its field's exact spelling.
     */
    private String MemberId;
    private String memberName;
    private String photo;
    private int gender;
    private String studentCode;
    private String OrgId;
    private String orgName;
    /**
     * order and gender are ints and read 0 when absent.
     */
    private int order;
    private int TotalStarNumber;
    private double TotalScore;
    /**
     * The list is null until set or parsed, so code that walks it must allow for a missing list as
     * well as an empty one.
     */
    private List<RankBean> GrowthSystemList;

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        this.MemberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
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

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        this.OrgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getTotalStarNumber() {
        return TotalStarNumber;
    }

    public void setTotalStarNumber(int totalStarNumber) {
        this.TotalStarNumber = totalStarNumber;
    }

    public double getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(double totalScore) {
        this.TotalScore = totalScore;
    }

    public List<RankBean> getGrowthSystemList() {
        return GrowthSystemList;
    }

    public void setGrowthSystemList(List<RankBean> growthSystemList) {
        this.GrowthSystemList = growthSystemList;
    }
}
