/*
 * Screen contract receiving time-or-count data and summary lists, both nullable, for display.
 */
package app.report.chart.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.ReportTimeOrCountInfo

interface ReportTimeOrCountView : IView {
    fun showTimeCountData(list: List<ReportTimeOrCountInfo>?)
    fun showTimeCountSummary(list: List<ReportTimeOrCountInfo>?)
}
