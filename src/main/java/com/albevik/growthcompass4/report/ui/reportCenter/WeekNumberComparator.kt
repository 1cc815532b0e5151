/*
 * Orders weeks by ascending weekNumber; initData uses it to sort selectable weeks.
 */
package com.albevik.growthcompass4.report.ui.reportCenter

import com.albevik.base.entity.WeekEntity

class WeekNumberComparator : Comparator<WeekEntity> {
    override fun compare(o1: WeekEntity, o2: WeekEntity): Int {
        return compareValues(o1.weekNumber,o2.weekNumber)
    }

}
