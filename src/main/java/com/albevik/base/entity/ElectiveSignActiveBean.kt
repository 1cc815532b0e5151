package com.albevik.base.entity

/**
 * Count defaults to 0, so an unset count reads as zero.
 */
class ElectiveSignActiveBean {
    // 活动ID
    var ActivityId: String? = null
    //数量
    var Count: Int = 0
}
