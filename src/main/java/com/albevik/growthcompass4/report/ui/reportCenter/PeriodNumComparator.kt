/*
 * Sorts rank-frequency entries by periodNum, highest first; a null entry or null periodNum sorts
 * last.
 */
package com.albevik.growthcompass4.report.ui.reportCenter

import com.albevik.base.entity.RankFrequencyEntity

/**
 * 按期数倒序
 */
class PeriodNumComparator:Comparator<RankFrequencyEntity> {
    override fun compare(o1: RankFrequencyEntity?, o2: RankFrequencyEntity?): Int {
        return compareValues(o2?.periodNum,o1?.periodNum)
    }

}
