/*
 * Carries a user name, a user id and a token for a token refresh, filled either by the
 * three-argument constructor or by setters on an empty instance.
 */
package com.albevik.base.entity.request;

public class TokenRefreshRequest {

    public String UserName;
    public String UserId;
    public String Token;

    public TokenRefreshRequest() {
    }

    public String getToken() {
        return Token;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    /**
     * Arguments go in the order name, id, token. All three are String, so swapping two of them
     * would not be caught.
     */
    public TokenRefreshRequest(String userName, String userId, String token) {
        UserName = userName;
        UserId = userId;
        Token = token;
    }
}
