/*
 * Plain holder for a role's organization, pairing the JGId string with the ZZLB integer, with only
 * getters and setters.
 */
package com.albevik.base.entity;

/**
 * 角色机构
 */
public class RoleOrg
{
    /**
     * JGId : c779e9f7-a5f7-412d-b82b-4c0ec867539d
     * ZZLB : 0
     */

    private String JGId;
    private int ZZLB;

    public String getJGId() {
        return JGId;
    }

    public int getZZLB() {
        return ZZLB;
    }

    public void setJGId(String JGId) {
        this.JGId = JGId;
    }

    public void setZZLB(int ZZLB) {
        this.ZZLB = ZZLB;
    }
}
