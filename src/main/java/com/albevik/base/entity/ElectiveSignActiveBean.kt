/*
 * Pairs an activity id with a count, read from the ActivityId and Count JSON keys.
 */
package com.albevik.base.entity

import com.google.gson.annotations.SerializedName

class ElectiveSignActiveBean {
    // 活动ID
    @SerializedName("ActivityId") var activityId: String? = null
    //数量
    @SerializedName("Count") var count: Int = 0
}
