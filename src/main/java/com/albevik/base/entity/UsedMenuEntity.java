/*
 * Record of a menu a user has used at a school, with an order number and a uniqueId string built
 * from the user and menu ids.
 */
package com.albevik.base.entity;

public class UsedMenuEntity {

    public String userId;
    public String schoolId;
    public String menuId;
    public int orderNum;
    public String uniqueId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Derives uniqueId as userId + "-" + menuId; for example, "u1" and "m7" give "u1-m7", and a
     * null part becomes the text "null". setUserId and setMenuId do not update uniqueId, so only
     * this method keeps the three fields consistent.
     */
    public void setUserIdAndMenuId(String userId, String menuId) {
        this.userId = userId;
        this.menuId = menuId;
        uniqueId = userId + "-" + menuId;
    }

    /**
     * Takes uniqueId as given; nothing checks that it matches userId and menuId.
     */
    public UsedMenuEntity(String userId, String schoolId, String menuId, int orderNum, String uniqueId) {
        this.userId = userId;
        this.schoolId = schoolId;
        this.menuId = menuId;
        this.orderNum = orderNum;
        this.uniqueId = uniqueId;
    }

    public UsedMenuEntity() {
    }

}
