/*
 * Request body with a login name, a password, two user ids and a student id, each with a getter
 * and setter. CurrentUserId, LoginName and Password are public, while UserId and StudentId are
 * private and reachable only through their accessors.
 */
package com.albevik.growthcompass4.setting.bean;

public class LinkedAccountRequest {

    public String CurrentUserId;
    /**
     * UserId : string
     * LoginName : string
     * Password : string
     * CurrentUserId : string
     */

    public String LoginName;
    public String Password;
    private String UserId;
    /**
     * StudentId is not in the sample above; it stays null unless setStudentId is called.
     */
    private String StudentId;

    public String getCurrentUserId() {
        return CurrentUserId;
    }

    public String getLoginName() {
        return LoginName;
    }

    public String getPassword() {
        return Password;
    }

    public String getStudentId() {
        return StudentId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setCurrentUserId(String CurrentUserId) {
        this.CurrentUserId = CurrentUserId;
    }

    public void setLoginName(String LoginName) {
        this.LoginName = LoginName;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
}
