/*
 * Request body for asking for an authorization code, carrying the user id, phone number and source
 * as public fields with matching getters and setters. With no SerializedName, Gson uses the field
 * names as keys.
 */
package com.albevik.base.entity;

/**
 * 功能：授权验证码请求体
 */

public class AuthCodeRequest {
    /**
     * 用户标识
     */
    public String UserId;
    /**
     * 手机号码
     */
    public String PhoneNumber;
    /**
     * 请求来源类型
     */
    public String Source;

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getSource() {
        return Source;
    }

    public String getUserId() {
        return UserId;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
