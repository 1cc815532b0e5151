/*
 * Request body with three public string fields, an equipment id, a token and a user id, each with
 * a plain getter and setter; there is only the default constructor, so all three start null until
 * set.
 */
package com.albevik.growthcompass4.setting.bean;

public class SignOutRequest {

    /**
     * EquipmentId : string
     * Token : string
     * UserId : string
     */

    public String EquipmentId;
    public String Token;
    public String UserId;

    public String getEquipmentId() {
        return EquipmentId;
    }

    public String getToken() {
        return Token;
    }

    public String getUserId() {
        return UserId;
    }

    public void setEquipmentId(String EquipmentId) {
        this.EquipmentId = EquipmentId;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
}
