package com.albevik.base.entity

/**
 * Every string field starts null and JoinVerify starts at 0 until the caller sets it.
 */
class ElectiveSignRequest {
    // 活动ID
    var CurriculaId: String? = null
    var EndTime: String? = null
    // 是否验证（报名前置条件）
    var JoinVerify: Int = 0
    // 年级ID
    var GradeId: String? = null
    // 学校编码
    var SchCode: String? = null
    // 班级ID
    var ClassId: String? = null
    // 学生学号
    var StudentCode: String? = null
    // 选课分类
    var CategoryId: String? = null
    // 学生ID
    var StudentId: String? = null
    // 学年学期
    var TermYearStr: String? = null
    // 学校ID
    var SchoolId: String? = null
}
