/*
 * Orders weeks by weekNumber from highest to lowest, placing null entries or numbers last.
 */
package com.albevik.growthcompass4.report.ui.totalForm

import com.albevik.base.entity.WeekEntity

/**
 * 类说明:TotalFormListFragment Comparator
 */
class TotalFormWeekComparator : Comparator<WeekEntity> {
    /**
     * 倒序
     */
    override fun compare(o1: WeekEntity?, o2: WeekEntity?): Int {
        return compareValues(o2?.weekNumber, o1?.weekNumber)
    }
}
