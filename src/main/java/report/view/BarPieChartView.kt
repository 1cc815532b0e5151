/*
 * Bar and pie chart callbacks. showPieChart does nothing by default, so implementing it is
 * optional.
 */
package report.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.ReportChartInfo

interface BarPieChartView : IView {
    fun showBarChart(charts:List<ReportChartInfo>?)
    fun showPieChart(charts:List<ReportChartInfo>?) {

    }
}
