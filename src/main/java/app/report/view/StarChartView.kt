/*
 * Declares the callback through which a star chart screen receives its chart data.
 */
package app.report.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.ReportStarCharInfo

interface StarChartView : IView{
    fun showStarChart(datas: List<ReportStarCharInfo>?)
}
