/*
 * Describes one socket call as a function code, its parameters, a value named SSXX and a token,
 * all plain strings with getters and setters and no checks.
 */
package com.albevik.base.entity.request;

/**
 * <p>description：socket请求体</p>
 */

public class SocketRequest {
    private String FunctionCode;
    /**
     * Kept as a single string, so the caller must encode any structured parameters before setting
     * them.
     */
    private String Parameters;
    private String SSXX;
    private String token;

    public String getFunctionCode() {
        return FunctionCode;
    }

    public String getParameters() {
        return Parameters;
    }

    public String getSSXX() {
        return SSXX;
    }

    public String getToken() {
        return token;
    }

    public void setFunctionCode(String functionCode) {
        FunctionCode = functionCode;
    }

    public void setParameters(String parameters) {
        Parameters = parameters;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
