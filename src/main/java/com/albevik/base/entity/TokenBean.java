/*
 * Holds a single token string with a plain getter and setter.
 */
package com.albevik.base.entity;

public class TokenBean {

    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }
}
