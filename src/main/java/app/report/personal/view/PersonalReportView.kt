/*
 * View contract for the personal report screen, covering indexes, report data and the course table
 * inherited from CourseTableView.
 */
package app.report.personal.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.PenultIndexInfo
import com.albevik.growthcompass4.report.bean.ReportPersonalRecordRoot

interface PersonalReportView : IView, CourseTableView {
    fun showIndexList(indexList: List<PenultIndexInfo>?)

    fun showPersonalRecord(personalRecord: ReportPersonalRecordRoot?)
}
