/*
 * Screen contract for receiving chart data and summary lists, also taking course table callbacks
 * through CourseTableView.
 */
package app.report.chart.view

import app.report.personal.view.CourseTableView
import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.ReportChartInfo

interface ReportChartView : IView, CourseTableView {
    fun showChartData(list: List<ReportChartInfo>?)
    fun showChartSummary(list: List<ReportChartInfo>?)
}
