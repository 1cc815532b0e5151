/*
 * Holds one entry of the honor management list: a display name, a member type, an icon, and codes
 * for create and audit permissions. It has no JSON or Parcel handling. Instances come from the
 * three-argument constructor or the empty one and are completed through setters. Every getter
 * returns the stored field as is, and setClassList keeps the caller's list without copying it.
 */
package com.albevik.growthcompass2.honor.bean;

import java.util.List;

/**
 * 描述：荣誉奖章管理
 */
public class AwardManagerBean {
    /**
     * 名称
     */
    private String name;
    /**
     * 成员类别
     */
    private int memberType;
    /**
     * 权限(创建)
     */
    private int permissionStatus;
    /**
     * 奖项审核权限
     * 1：无审核权 2：被授权班级 3：关联班级（班主任、年级长） 4：全部
     */
    private int auditPermissionStatus;
    /**
     * 创建编辑权限
     * 1：无创建权 2：被授权班级 3：关联班级（班主任、年级长） 4：全部
     */
    private int createAuditMode;
    /**
     * 被授权班级集合
     */
    private List<String> classList;
    /**
     * 所选项(1:全部 2:选中班级)
     */
    private int tag;
    /**
     * An icon as an int, set only by the three-argument constructor or setLogo. logoPath is a
     * separate string form of the icon that only setLogoPath fills.
     */
    private int logo;
    private String logoPath;

    public int getAuditPermissionStatus() {
        return auditPermissionStatus;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this bean.
     */
    public List<String> getClassList() {
        return classList;
    }

    public int getCreateAuditMode() {
        return createAuditMode;
    }

    public int getLogo() {
        return logo;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public int getMemberType() {
        return memberType;
    }

    public String getName() {
        return name;
    }

    public int getPermissionStatus() {
        return permissionStatus;
    }

    public int getTag() {
        return tag;
    }

    public void setAuditPermissionStatus(int auditPermissionStatus) {
        this.auditPermissionStatus = auditPermissionStatus;
    }

    public void setClassList(List<String> classList) {
        this.classList = classList;
    }

    public void setCreateAuditMode(int createAuditMode) {
        this.createAuditMode = createAuditMode;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPermissionStatus(int permissionStatus) {
        this.permissionStatus = permissionStatus;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
    /**
     * Sets only name, memberType and logo. The permission codes and tag stay 0 and classList stays
     * null, so getCreateAuditMode() returns 0, outside the documented 1 to 4 scale, until a setter
     * runs.
     */
    public AwardManagerBean(String name, int memberType, int logo) {
        this.name = name;
        this.logo = logo;
        this.memberType = memberType;
    }

    /**
     * Leaves every field at null or 0; every value must come from setters.
     */
    public AwardManagerBean() {
    }

}
