/*
 * Holds one sign-up period read from JSON (its name, begin and end date strings, a SecondSpan
 * value and an IsEnd flag) and checks whether the current time lies inside it.
 */
package com.albevik.growthcompass4.elective.bean

import android.os.Parcelable
import com.zenlavex.lib.utils.TimeUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import app.util.DateHelper

@Parcelize
data class SignUpDaTeSetInfo(
    @SerializedName("PeriodName")
    var periodName: String? = null,
    @SerializedName("BeginDate")
    var beginDate: String? = null,
    @SerializedName("EndDate")
    var endDate: String? = null,
    @SerializedName("SecondSpan")
    var secondSpan: Double = 0.0,
    @SerializedName("IsEnd")
    var isEnd: Int = 0
) : Parcelable {
    companion object {
        fun objectFromData(str: String?): SignUpDaTeSetInfo {
            return Gson().fromJson(str, SignUpDaTeSetInfo::class.java)
        }
    }

    fun inTime(): Boolean {
        // Both bounds are compared using DateHelper.dateTimeFormat, and the period counts as
        // current only when the begin comparison exceeds -1 and the end comparison is below 1.
        return TimeUtils.compareTime(beginDate, DateHelper.dateTimeFormat) > -1
                && TimeUtils.compareTime(endDate, DateHelper.dateTimeFormat) < 1
    }
}
