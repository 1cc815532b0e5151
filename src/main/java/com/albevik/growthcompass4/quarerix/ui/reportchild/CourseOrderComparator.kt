/*
 * Sorts the top course list of the study detail screen by ascending orderNum; compareValues places
 * null values first.
 */
package com.albevik.growthcompass4.quarerix.ui.reportchild

import com.albevik.growthcompass4.quarerix.bean.ReportChartStudyCourseInfo

class CourseOrderComparator : Comparator<ReportChartStudyCourseInfo>{
    override fun compare(o1: ReportChartStudyCourseInfo, o2: ReportChartStudyCourseInfo): Int {
        return compareValues(o1.orderNum,o2.orderNum)
    }

}
