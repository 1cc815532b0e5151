/*
 * An immutable menu item: name, code and icon are set only in the constructor. Code tells the kind
 * of comment apart from the name that is shown.
 */
package com.albevik.growthcompass4.comment.bean;

/**
 * @Description:点评菜单项 (name shown, code of the comment kind, icon)
 */
public class CommentMenu {
    private String name;
    private String code;
    private int icon;

    public CommentMenu(String name, String code, int icon) {
        this.name = name;
        this.code = code;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getIcon() {
        return icon;
    }
}
