/*
 * Holds four values describing a teacher role as a plain mutable bean: three ints and one string,
 * each read and written through its own getter and setter, with no checks and with Java's zero and
 * null as defaults.
 */
package com.albevik.base.entity.evaluate;

public class TeacherRoleEntity {

    private int GetDataType;
    private int JSLX;
    private String RoleOrJGId;
    private int orgEvaType;

    public int getGetDataType() {
        return GetDataType;
    }

    public void setGetDataType(int GetDataType) {
        this.GetDataType = GetDataType;
    }

    public int getJSLX() {
        return JSLX;
    }

    public void setJSLX(int JSLX) {
        this.JSLX = JSLX;
    }

    public String getRoleOrJGId() {
        return RoleOrJGId;
    }

    public void setRoleOrJGId(String RoleOrJGId) {
        this.RoleOrJGId = RoleOrJGId;
    }

    public int getOrgEvaType() {
        return orgEvaType;
    }

    public void setOrgEvaType(int orgEvaType) {
        this.orgEvaType = orgEvaType;
    }
}
