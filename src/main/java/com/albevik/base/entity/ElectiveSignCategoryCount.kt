package com.albevik.base.entity

/**
 * Count defaults to 0, so an unset count reads as zero.
 */
class ElectiveSignCategoryCount {
    // 分类ID
    var CategoryId: String? = null
    // 数量
    var Count: Int = 0
}
