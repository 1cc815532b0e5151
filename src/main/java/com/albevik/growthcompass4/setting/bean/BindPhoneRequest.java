/*
 * Mutable holder of four public fields with plain accessors and only the default constructor, so
 * each string starts null and UserType starts at 0 until set.
 */
package com.albevik.growthcompass4.setting.bean;

/**
 * 类描述：绑定手机号 请求参数
 */
public class BindPhoneRequest {

    /**
     * PhoneNumber : string
     * UserId : string
     * UserType : 0
     * VerifyCode : string
     */

    public String PhoneNumber;
    public String UserId;
    /**
     * An integer code rather than a string; when never set it stays 0, the same value as in the
     * sample above.
     */
    public int UserType;
    public String VerifyCode;

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getUserId() {
        return UserId;
    }

    public int getUserType() {
        return UserType;
    }

    public String getVerifyCode() {
        return VerifyCode;
    }

    public void setPhoneNumber(String PhoneNumber) {
        this.PhoneNumber = PhoneNumber;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public void setVerifyCode(String VerifyCode) {
        this.VerifyCode = VerifyCode;
    }
}
