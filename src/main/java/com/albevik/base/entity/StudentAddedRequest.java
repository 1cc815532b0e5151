/*
 * Holds a request to add a student. It pairs the record Id with the UserId and UserName, and nests
 * the student details in a StudentAddedInfo. Fields are public and also have setters, and nothing
 * here checks that any of them is filled.
 */
package com.albevik.base.entity;

/**
 * 学生新增Bean
 */
public class StudentAddedRequest
{
    /**
     * Id :
     * UserId :
     * UserName :
     * XSXXBInfo : {"Id":"","BJId":"","KQID":"","XXBM":"","BJS":0,"BKCS":0,"CKFS":0,"HKXZ":0,"HKSZDS":"","HKSZQ":"","HKSZSQ":"","ID":"","KCBYL":"","KCCJSXS":"","KCCJYW":"","KCCJZW":"","KCDD":"","KCYZS":"","KCZJZCS":"","KSBH":"","XSDACJYW":"","MC":"","XSDACJZW":"","NJId":"","QDDYCZS":"","XH":"","RXJJ":"","XGLB.Dx":0,"XGLB.Gx":0,"XGLB.Qy":0,"XGLB.Xg":0,"XGLB.Xr":0,"XGLB.Xx":0,"QHGX":"","SJ":"","SFZJLY":"","SFZXXDZ":"","SFZDQDZ":"","TCS":0,"XRS":0}
     */

    public String Id;
    public String UserId;
    public String UserName;
    /**
     * Serialized as a nested object under the key XSXXBInfo when written by field name. It stays
     * null until set, and the getter returns that same instance.
     */
    public StudentAddedInfo XSXXBInfo;

    public String getId() {
        return Id;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public StudentAddedInfo getXSXXBInfo() {
        return XSXXBInfo;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setXSXXBInfo(StudentAddedInfo XSXXBInfo) {
        this.XSXXBInfo = XSXXBInfo;
    }
}
