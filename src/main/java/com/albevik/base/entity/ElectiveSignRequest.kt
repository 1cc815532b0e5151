/*
 * Carries the ids and settings for one elective signup: activity, category, student, class, grade,
 * school and term. Each is mapped to its SerializedName key, and the term key is TermYearStr
 * rather than the TermYear used by the other requests.
 */
package com.albevik.base.entity

import com.google.gson.annotations.SerializedName

class ElectiveSignRequest {
    // 活动ID
    @SerializedName("CurriculaId") var curriculaId: String? = null
    /**
     * The end time is kept as a plain string, so its format is whatever the caller supplies.
     */
    @SerializedName("EndTime") var endTime: String? = null
    // 是否验证（报名前置条件）
    @SerializedName("JoinVerify") var joinVerify: Int = 0
    // 年级ID
    @SerializedName("GradeId") var gradeId: String? = null
    // 学校编码
    @SerializedName("SchCode") var schCode: String? = null
    // 班级ID
    @SerializedName("ClassId") var classId: String? = null
    // 学生学号
    @SerializedName("StudentCode") var studentCode: String? = null
    // 选课分类
    @SerializedName("CategoryId") var categoryId: String? = null
    // 学生ID
    @SerializedName("StudentId") var studentId: String? = null
    // 学年学期
    @SerializedName("TermYearStr") var termYearStr: String? = null
    // 学校ID
    @SerializedName("SchoolId") var schoolId: String? = null
}
