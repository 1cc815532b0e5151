/*
 * Mutable bean carrying the fields of a forgotten-password request. Each private field has a
 * getter and a setter that store and return the value unchanged, with no validation or
 * transformation.
 */
package com.albevik.base.entity.request;

public class ForgetPwdRequest {
    private String UserId;
    private String NewPassword;
    private String LoginName;
    /**
     * Being a primitive int, UserType reads 0 until setUserType is called.
     */
    private int UserType;
    private String VerifyCode;

    public String getLoginName() {
        return LoginName;
    }

    public String getNewPassword() {
        return NewPassword;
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

    public void setLoginName(String LoginName) {
        this.LoginName = LoginName;
    }

    public void setNewPassword(String NewPassword) {
        // Stored exactly as passed, with no hashing.
        this.NewPassword = NewPassword;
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
