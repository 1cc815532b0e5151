/*
 * Request body for a password change carrying a user name, the old and new passwords, a numeric
 * user type and a verification code, each public with a getter and setter.
 */
package com.albevik.growthcompass4.setting.bean;

public class UpdatePwdRequest {

    /**
     * UserName : test
     * OldPassword : string
     * NewPassword : string
     * VerifyCode : string
     */

    public String UserName;
    public String OldPassword;
    public String NewPassword;
    /**
     * Not in the sample above; neither constructor sets it, so it stays 0 unless setUserType is
     * called.
     */
    public int UserType;
    public String VerifyCode;

    public String getNewPassword() {
        return NewPassword;
    }

    public String getOldPassword() {
        return OldPassword;
    }

    public String getUserName() {
        return UserName;
    }

    public int getUserType() {
        return UserType;
    }

    public String getVerifyCode() {
        return VerifyCode;
    }

    public void setNewPassword(String NewPassword) {
        this.NewPassword = NewPassword;
    }

    public void setOldPassword(String OldPassword) {
        this.OldPassword = OldPassword;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public void setVerifyCode(String VerifyCode) {
        this.VerifyCode = VerifyCode;
    }

    public UpdatePwdRequest() {
    }

    /**
     * Sets only the name and both passwords; VerifyCode stays null and UserType stays 0.
     */
    public UpdatePwdRequest(String userName, String oldPassword, String newPassword) {
        UserName = userName;
        OldPassword = oldPassword;
        NewPassword = newPassword;
    }
}
