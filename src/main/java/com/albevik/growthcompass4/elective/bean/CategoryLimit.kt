/*
 * Holds one category's id, name and limit, read from JSON by Gson under the SerializedName keys,
 * and can be passed between Android components as Parcelable or Serializable.
 */
package com.albevik.growthcompass4.elective.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.io.Serializable
import android.os.Parcelable

@Parcelize
data class CategoryLimit(
    @SerializedName("CategoryId")
    var categoryId: String? = null,
    @SerializedName("CategoryName")
    var categoryName: String? = null,
    @SerializedName("CategoryLimit")
    var categoryLimit: Int = 0
) : Serializable, Parcelable {
    companion object {
        /**
         * Parses one JSON object whose keys match the SerializedName values, such as
         * CategoryLimit.
         */
        fun objectFromData(str: String?): CategoryLimit {
            return Gson().fromJson(str, CategoryLimit::class.java)
        }
    }
}
