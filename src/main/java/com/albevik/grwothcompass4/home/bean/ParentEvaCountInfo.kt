/*
 * Per-class parent count row in which bJId falls back to an empty string, pjl to 0 and state to 1.
 */
package com.albevik.grwothcompass4.home.bean

import com.google.gson.annotations.SerializedName

/**
 * 一个班级的家长评价数量；state 1 正常 2 已删除 3 已禁用
 */
class ParentEvaCountInfo {
    @SerializedName("NJId")
    var nJId: String? = null

    @SerializedName("BJId")
    var bJId: String = ""

    @SerializedName("PJL")
    var pjl: Int = 0

    var className: String? = null
    var state: Int = 1
}
