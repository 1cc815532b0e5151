/*
 * Holds a QR code record and a user record together as one request body. The fields are public and
 * also have getters and setters, so both routes read and write the same two values.
 */
package com.albevik.base.entity.request;

import com.albevik.base.entity.QRCodeBean;
import com.albevik.base.entity.UserBean;

public class ScanLoginBean {

    public QRCodeBean RedisInfo;
    public UserBean UserInfo;

    public ScanLoginBean() {
    }

    public QRCodeBean getRedisInfo() {
        return RedisInfo;
    }

    public UserBean getUserInfo() {
        return UserInfo;
    }

    public void setRedisInfo(QRCodeBean RedisInfo) {
        this.RedisInfo = RedisInfo;
    }

    public void setUserInfo(UserBean UserInfo) {
        this.UserInfo = UserInfo;
    }

    /**
     * Fills both fields at once; the no-argument constructor leaves both null until the setters
     * run.
     */
    public ScanLoginBean(QRCodeBean redisInfo, UserBean userInfo) {
        RedisInfo = redisInfo;
        UserInfo = userInfo;
    }
}
