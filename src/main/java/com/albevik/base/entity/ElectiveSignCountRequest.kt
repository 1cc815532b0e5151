/*
 * Gathers school code, term, student and grade identifiers plus optional lists of activity and
 * category ids, each serialized under its SerializedName key.
 */
package com.albevik.base.entity

import com.google.gson.annotations.SerializedName

class ElectiveSignCountRequest {
    @SerializedName("SchCode") var schCode: String? = null
    @SerializedName("TermYear") var termYear: String? = null
    @SerializedName("StudentId") var studentId: String? = null
    /**
     * A null list and an empty list differ here, because Gson omits null fields by default.
     */
    @SerializedName("ActivityIds") var activityIds: List<String>? = null
    @SerializedName("StudentCode") var studentCode: String? = null
    @SerializedName("CategoryIds") var categoryIds: List<String>? = null
    @SerializedName("GradeId") var gradeId: String? = null
}
