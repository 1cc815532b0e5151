/*
 * Request fields for a grade query, which Gson writes under the capitalized keys in each
 * SerializedName annotation; all strings start as null.
 */
package com.albevik.base.entity

import com.google.gson.annotations.SerializedName

class ElectiveByGradeRequest : BaseBean<ElectiveByGradeRequest>() {
    // 年级ID
    @SerializedName("GradeId") var gradeId: String? = null
    // 学校编码
    @SerializedName("SchCode") var schCode: String? = null
    // 学校ID
    @SerializedName("SchoolId") var schoolId: String? = null
    // 学年学期
    @SerializedName("TermYear") var termYear: String? = null
    // 加载当前的分类各自的报名数量
    @SerializedName("LoadCurrentCount") var loadCurrentCount: Int = 0
}
