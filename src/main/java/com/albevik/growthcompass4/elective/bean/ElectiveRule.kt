/*
 * Describes elective sign-up settings parsed from JSON: a total, a preview span, per-category
 * limits and a list of sign-up periods. Its methods pick the earliest unfinished period and use
 * its SecondSpan to decide whether data may be shown, or test whether a given period comes first.
 */
package com.albevik.growthcompass4.elective.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.io.Serializable
import android.os.Parcelable

@Parcelize
data class ElectiveRule(
    @SerializedName("Total")
    var total: Int = 0,
    var PreviewTimeSpan: Double = 0.0,
    var SignUpDaTeSetList: MutableList<SignUpDaTeSetInfo>? = null,
    @SerializedName("CategoryLimitList")
    var categoryLimitList: List<CategoryLimit>? = null,
    @SerializedName("IsSet")
    var isSet: Int = 0
) : Serializable, Parcelable {
    companion object {
        fun objectFromData(str: String?): ElectiveRule {
            // Falls back to an all-default rule when Gson yields null, for example on null input.
            return Gson().fromJson(str, ElectiveRule::class.java) ?: ElectiveRule()
        }
    }

    /** Earliest sign-up period (by begin date) that has not ended yet. */
    fun getSignUpInfo(): SignUpDaTeSetInfo? {
        val detailExamList = SignUpDaTeSetList ?: return null
        // Begin dates are compared as strings, so the order is lexicographic and null dates sort
        // first.
        return detailExamList.sortedBy {
            it.beginDate
        }.firstOrNull {
            it.isEnd != 1
        }
    }

    fun canShowDatas(): Boolean {
        val signUpInfo = getSignUpInfo()
        val span = signUpInfo?.secondSpan ?: 0.0
        // True when SecondSpan does not exceed PreviewTimeSpan; for example, 3600 against 7200
        // gives true, and with no unfinished period the span is 0.
        return span - PreviewTimeSpan <= 0
    }

    /** True when the given period is the earliest one, or when it is not in the list at all. */
    fun isFirstSign(setInfo: SignUpDaTeSetInfo?): Boolean{
        if(SignUpDaTeSetList?.size==1){
            return true
        }else{
            SignUpDaTeSetList?.sortedBy {
                it.beginDate
            }?.forEachIndexed { index, signUpDaTeSetInfo ->
                if(setInfo==signUpDaTeSetInfo){
                    // Data-class equality compares all five fields, so a copy with equal values
                    // also matches.
                    return index==0
                }
            }
        }
        return true
    }
}
