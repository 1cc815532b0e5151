/*
 * Plain mutable holder for an album grid cell, with a type code, a path, creator details and a
 * selection flag, each read and written through its own accessor.
 */
package com.albevik.grwothcompass4.zone.bean;

/**
 * One cell of the (old) album grid: a photo, or with type 1 a date title row.
 */
public class ZoneAlbumBean {

    private int type;
    private String path;
    private String createTime;
    private String createUserName;
    /**
     * Starts false; it is read by isCheck() and written by setCheck(), whose name drops the is
     * prefix.
     */
    private boolean isCheck;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
