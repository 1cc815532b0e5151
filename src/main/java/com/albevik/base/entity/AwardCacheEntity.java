/*
 * Bundles the cached award settings and award categories for one school, together with the class
 * ids tied to the user's class role and the user's role ids. It passes them between components as
 * a Parcelable. The two annotated lists map to the server keys XXHJSZList and XXHJFLList. Their
 * element types supply the CREATOR objects that the Parcel code uses to rebuild them. The Parcel
 * constructor and readFromParcel must mirror the order used by writeToParcel.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 功能：缓存的奖励设置与类别
 */

public class AwardCacheEntity implements Parcelable {

    /**
     * 班级身份对应的班级Id
     */
    private List<String> leaderClasses;

    /**
     * 奖励设置集合
     */
    @SerializedName(value = "XXHJSZList")
    public List<AwardPermissionBean> permissionList;

    /**
     * 奖励类别集合
     */
    @SerializedName(value = "XXHJFLList")
    public List<AwardCategoryBean> categoryList;

    /**
     * 学校Id
     */
    private String schoolId;

    /**
     * 角色Id集合
     */
    private List<String> roleIds;

    /**
     * Leaves leaderClasses and roleIds null; set them afterwards when they are needed.
     */
    public AwardCacheEntity(List<AwardPermissionBean> permissionList,
                            List<AwardCategoryBean> categoryList, String schoolId) {
        this.permissionList = permissionList;
        this.categoryList = categoryList;
        this.schoolId = schoolId;
    }

    public List<AwardCategoryBean> getCategoryList() {
        return categoryList;
    }

    public List<String> getLeaderClasses() {
        return leaderClasses;
    }

    public List<AwardPermissionBean> getPermissionList() {
        return permissionList;
    }

    public List<String> getRoleIds() {
        return roleIds;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setCategoryList(List<AwardCategoryBean> categoryList) {
        this.categoryList = categoryList;
    }

    public void setLeaderClasses(List<String> leaderClasses) {
        this.leaderClasses = leaderClasses;
    }

    public void setPermissionList(List<AwardPermissionBean> permissionList) {
        this.permissionList = permissionList;
    }

    public void setRoleIds(List<String> roleIds) {
        this.roleIds = roleIds;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * Uses the same order as writeToParcel, but refills an existing instance instead of creating
     * one.
     */
    public void readFromParcel(Parcel in) {
        this.permissionList = in.createTypedArrayList(AwardPermissionBean.CREATOR);
        this.categoryList = in.createTypedArrayList(AwardCategoryBean.CREATOR);
        this.schoolId = in.readString();
        this.leaderClasses = in.createStringArrayList();
        this.roleIds = in.createStringArrayList();
    }

    public AwardCacheEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire order is permissionList, categoryList, schoolId, leaderClasses, roleIds, which
        // differs from the order the fields are declared in. A null list is written as length -1
        // and read back as null by createTypedArrayList and createStringArrayList, so nulls
        // survive the round trip.
        dest.writeTypedList(this.permissionList);
        dest.writeTypedList(this.categoryList);
        dest.writeString(this.schoolId);
        dest.writeStringList(this.leaderClasses);
        dest.writeStringList(this.roleIds);
    }

    /**
     * CREATOR calls this constructor; it reads the values in the order written above.
     */
    public AwardCacheEntity(Parcel in) {
        this.permissionList = in.createTypedArrayList(AwardPermissionBean.CREATOR);
        this.categoryList = in.createTypedArrayList(AwardCategoryBean.CREATOR);
        this.schoolId = in.readString();
        this.leaderClasses = in.createStringArrayList();
        this.roleIds = in.createStringArrayList();
    }

    /**
     * Required by the Parcelable contract; Android looks it up by this exact name when
     * unparcelling.
     */
    public static final Parcelable.Creator<AwardCacheEntity> CREATOR = new Parcelable.Creator<AwardCacheEntity>() {
        @Override
        public AwardCacheEntity createFromParcel(Parcel source) {
            return new AwardCacheEntity(source);
        }

        @Override
        public AwardCacheEntity[] newArray(int size) {
            return new AwardCacheEntity[size];
        }
    };
}
