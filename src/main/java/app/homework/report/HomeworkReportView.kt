/*
 * Screen contract that the report presenter fills: one call for a loaded report list, which may be
 * null, and one for the course table.
 */
package app.homework.report

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.CourseTableEntity
import com.albevik.growthcompass4.homework.bean.HomeworkReportBean

interface HomeworkReportView : IView {
    fun showHomeworkReports(reportList: List<HomeworkReportBean>?)
    fun showCourseTable(courseTableBean: CourseTableEntity)
}
