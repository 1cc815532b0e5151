package com.albevik.base.entity

/**
 * Both lists may be null, and SigUpCount reads 0 when not provided.
 */
class ElectiveSignCountRoot {
    // 活动数量列表
    var Activities: List<ElectiveSignActiveBean>? = null
    //分类总数
    var CategorySigUpCount: List<ElectiveSignCategoryCount>? = null
    //总数
    var SigUpCount:Int=0
}
