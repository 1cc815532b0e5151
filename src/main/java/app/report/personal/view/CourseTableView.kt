/*
 * View contract that receives a course table list, which may be null.
 */
package app.report.personal.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.CourseTableInfo

interface CourseTableView : IView {
    fun showCourseTable(courseTable: List<CourseTableInfo>?)
}
