package report.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.quarerix.bean.ReportChartInfo

/**
 * Pie chart support is optional: the default showPieChart does nothing.
 */
interface BarPieChartView : IView {
    fun showBarChart(charts:MutableList<out ReportChartInfo>?)
    fun showPieChart(charts:MutableList<out ReportChartInfo>?) {

    }
}
