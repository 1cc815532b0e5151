/*
 * Pairs a category id with a count, mapped by Gson from CategoryId and Count; count defaults to 0.
 */
package com.albevik.base.entity

import com.google.gson.annotations.SerializedName

class ElectiveSignCategoryCount {
    // 分类ID
    @SerializedName("CategoryId") var categoryId: String? = null
    // 数量
    @SerializedName("Count") var count: Int = 0
}
