/*
 * Holds per-activity counts, per-category counts and an overall count; either list stays null when
 * the JSON lacks its key.
 */
package com.albevik.base.entity

import com.google.gson.annotations.SerializedName

class ElectiveSignCountRoot {
    // 活动数量列表
    @SerializedName("Activities") var activities: List<ElectiveSignActiveBean>? = null
    //分类总数
    @SerializedName("CategorySigUpCount") var categorySigUpCount: List<ElectiveSignCategoryCount>? = null
    //总数
    @SerializedName("SigUpCount") var sigUpCount:Int=0
}
