/*
 * Sorts study course entries in ascending orderNum order using compareValues, which places null
 * values first.
 */
package com.albevik.growthcompass4.quarerix.ui.reportchild

import com.albevik.growthcompass4.quarerix.bean.ReportChartStudyCourseInfo

class ChartOrderComparator : Comparator<ReportChartStudyCourseInfo>{
    override fun compare(o1: ReportChartStudyCourseInfo, o2: ReportChartStudyCourseInfo): Int {
        return compareValues(o1.orderNum,o2.orderNum)
    }

}
