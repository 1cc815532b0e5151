/*
 * Holds a title, an int logo, a code string and a showLine flag, all four set by the one
 * constructor and each changeable through its setter.
 */
package com.albevik.base.entity;

public class MineFunctionBean {
    private String title;
    private int logo;
    private String code;
    private boolean showLine;

    public MineFunctionBean(String title, int logo, String code, boolean showLine) {
        this.title = title;
        this.logo = logo;
        this.code = code;
        this.showLine = showLine;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }
}
