/*
 * Represents one award category as returned by the server. Gson maps short server keys such as
 * LBMC and SSLB onto readable field names, while Id has no annotation and keeps its own name as
 * the key. The object can appear in a picker wheel through IPickerViewData and in popups through
 * PopupData. In both, and in toString, the visible text is the category name. memberType holds one
 * of the AwardConfig AWARD_* values, for example 3 for a class.
 */
package com.albevik.base.entity;

import com.contrarywind.interfaces.IPickerViewData;

import com.google.gson.annotations.SerializedName;

/**
 * 功能：获取的类别
 */

public class AwardCategory implements IPickerViewData,PopupData {
    /**
     * 创建人名称
     */
    @SerializedName(value = "CJR")
    public String createUserName;
    /**
     * 创建时间
     */
    @SerializedName(value = "CJSJ")
    public String createTime;
    /**
     * 所属学校
     */
    @SerializedName(value = "SSXX")
    public String schoolId;
    /**
     * 使用状态
     */
    @SerializedName(value = "SYZT")
    public int isEnable;
    /**
     * 是否删除
     */
    @SerializedName(value = "SFSC")
    public int isDelete;
    /**
     * 类别名称
     */
    @SerializedName(value = "LBMC")
    public String categoryName;
    /**
     * 所属维度
     */
    @SerializedName(value = "SSWD")
    public String dimension;
    /**
     * 所属类型，见 AwardConfig 的 AWARD_* 常量
     */
    @SerializedName(value = "SSLB")
    public int memberType;
    /**
     * 类别Id
     */
    public String Id;

    /**
     * Takes the id first, then the other values in the order the annotated fields are declared.
     * The ints isEnable and isDelete are stored exactly as given, with no checking.
     */
    public AwardCategory(String id, String createUserName, String createTime,
                         String schoolId, int isEnable, int isDelete, String categoryName,
                         String dimension, int memberType) {
        Id = id;
        this.createUserName = createUserName;
        this.createTime = createTime;
        this.schoolId = schoolId;
        this.isEnable = isEnable;
        this.isDelete = isDelete;
        this.categoryName = categoryName;
        this.dimension = dimension;
        this.memberType = memberType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getDimension() {
        return dimension;
    }

    public String getId() {
        return Id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsEnable() {
        return isEnable;
    }

    /**
     * Gives the text shown for this item in a popup list. It matches getPickerViewText, so both
     * views show the same label.
     */
    @Override
    public String getItemText() {
        return categoryName;
    }

    public int getMemberType() {
        return memberType;
    }

    @Override
    public String getPickerViewText() {
        return categoryName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * Returns only the category name, so an adapter or log that falls back to toString also shows
     * the label. It returns null when the name is unset.
     */
    @Override
    public String toString() {
        return categoryName;
    }

    public AwardCategory() {
    }

    @Override
    public String getItemId() {
        return null;
    }
}
