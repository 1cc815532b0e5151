/*
 * Describes one award category with its id, name, type, score ratio list and level list. It is
 * read from JSON by Gson and passed between components as a Parcelable. getItemId, getItemText and
 * getPickerViewText let the same object feed both a picker wheel and a popup list, with Id as the
 * key and the category name as the label. The Parcel constructor and readFromParcel read the
 * fields in the order that writeToParcel writes them.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：奖类别项
 */
public class AwardCategoryBean implements IPickerViewData, Parcelable, PopupData {

    /**
     * 类别Id
     */
    public String Id;

    /**
     * 类别名称
     */
    @SerializedName(value = "LBMC")
    public String categoryName;

    /**
     * 类别类型
     */
    @SerializedName(value = "SSLB")
    private int categoryType;

    /**
     * 积分比例
     */
    @SerializedName(value = "HJJFBLList")
    private List<AwardPercentBean> scorePercentList;

    /**
     * 奖项等级设置
     */
    @SerializedName(value = "HJFLDJList")
    private List<AwardLevelBean> categoryLevelList;

    public List<AwardLevelBean> getCategoryLevelList() {
        return categoryLevelList;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public String getId() {
        return Id;
    }

    @Override
    public String getItemId() {
        return Id;
    }

    @Override
    public String getItemText() {
        return categoryName;
    }

    @Override
    public String getPickerViewText() {
        return categoryName;
    }

    public List<AwardPercentBean> getScorePercentList() {
        return scorePercentList;
    }

    public void setCategoryLevelList(List<AwardLevelBean> categoryLevelList) {
        this.categoryLevelList = categoryLevelList;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setScorePercentList(List<AwardPercentBean> scorePercentList) {
        this.scorePercentList = scorePercentList;
    }

    public AwardCategoryBean() {
    }


    /**
     * Refills an existing instance. Both lists are replaced by new ArrayLists before readList
     * fills them.
     */
    public void readFromParcel(Parcel in) {
        this.Id = in.readString();
        this.categoryName = in.readString();
        this.categoryType = in.readInt();
        this.scorePercentList = new ArrayList<>();
        in.readList(this.scorePercentList, AwardPercentBean.class.getClassLoader());
        this.categoryLevelList = new ArrayList<>();
        in.readList(this.categoryLevelList, AwardLevelBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire order is Id, categoryName, categoryType, scorePercentList, categoryLevelList.
        // writeList stores each element through Parcel.writeValue, so list elements must be types
        // Parcel can write, such as Parcelable or Serializable. A null list is written as length
        // -1, and readList then adds nothing. It therefore comes back as an empty list rather than
        // null.
        dest.writeString(this.Id);
        dest.writeString(this.categoryName);
        dest.writeInt(this.categoryType);
        dest.writeList(this.scorePercentList);
        dest.writeList(this.categoryLevelList);
    }

    /**
     * readList needs a target list and a class loader that can find the element classes. That is
     * why each list is a new ArrayList and each read uses the loader of its element type.
     */
    public AwardCategoryBean(Parcel in) {
        this.Id = in.readString();
        this.categoryName = in.readString();
        this.categoryType = in.readInt();
        this.scorePercentList = new ArrayList<>();
        in.readList(this.scorePercentList, AwardPercentBean.class.getClassLoader());
        this.categoryLevelList = new ArrayList<>();
        in.readList(this.categoryLevelList, AwardLevelBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<AwardCategoryBean> CREATOR = new Parcelable.Creator<AwardCategoryBean>() {
        @Override
        public AwardCategoryBean createFromParcel(Parcel source) {
            return new AwardCategoryBean(source);
        }

        @Override
        public AwardCategoryBean[] newArray(int size) {
            return new AwardCategoryBean[size];
        }
    };
}
