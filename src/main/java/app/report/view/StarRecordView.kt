/*
 * Declares the callback for a student's star record, combined with the course table callbacks of
 * CourseTableView.
 */
package app.report.view

import app.report.personal.view.CourseTableView
import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.ReportStarPersonalRecordRoot

interface StarRecordView : IView,CourseTableView{
    fun showStarRecord(data: ReportStarPersonalRecordRoot?)
}
