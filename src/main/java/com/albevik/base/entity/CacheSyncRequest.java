/*
 * Request body for a cache sync, carrying a school id, a module code, a related id and a token.
 * The public fields are named exactly SSXX, SSYW and GLId, so Gson emits those names as JSON keys.
 * token is private but Gson still writes it under "token".
 */
package com.albevik.base.entity;

/**
 * 缓存同步请求
 */

public class CacheSyncRequest {

    public String GLId;
    /**
     * 模块
     */
    public int SSYW;
    /**
     * 虚拟token
     */
    private String token;
    /**
     * 学校id
     */
    public String SSXX;

    public CacheSyncRequest() {
    }

    /**
     * Sets only the school id; SSYW stays 0, and GLId and token stay null.
     */
    public CacheSyncRequest(String schoolId) {
        SSXX = schoolId;
    }

    public String getGLId() {
        return GLId;
    }

    public void setGLId(String GLId) {
        this.GLId = GLId;
    }

    public String getSSXX() {
        return SSXX;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    public int getSSYW() {
        return SSYW;
    }

    public void setSSYW(int SSYW) {
        this.SSYW = SSYW;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
