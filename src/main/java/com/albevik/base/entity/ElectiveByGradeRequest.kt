package com.albevik.base.entity

/**
 * LoadCurrentCount is an Int that stays 0 unless the caller sets it.
 */
class ElectiveByGradeRequest : BaseBean<ElectiveByGradeRequest>() {
    // 年级ID
    var GradeId: String? = null
    // 学校编码
    var SchCode: String? = null
    // 学校ID
    var SchoolId: String? = null
    // 学年学期
    var TermYear: String? = null
    // 加载当前的分类各自的报名数量
    var LoadCurrentCount: Int = 0
}
