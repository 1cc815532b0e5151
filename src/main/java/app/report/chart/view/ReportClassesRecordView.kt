/*
 * Screen contract for class records, receiving course tables with a type string, PenultIndexInfo
 * lists and class record lists, any of which may be null.
 */
package app.report.chart.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.CourseTableInfo
import com.albevik.base.entity.PenultIndexInfo
import com.albevik.growthcompass4.report.bean.ReportClassesRecordInfo

interface ReportClassesRecordView : IView {
    fun showCourseTable(type: String?, list: List<CourseTableInfo>?)
    fun showPenultIndex(list: List<PenultIndexInfo>?)
    fun showClassesRecord(list: List<ReportClassesRecordInfo>?)
}
