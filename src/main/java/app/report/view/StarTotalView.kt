/*
 * Declares the two callbacks a star total screen receives, one for per-student totals and one for
 * advance information, each possibly null.
 */
package app.report.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.ReportAdvanceInfo
import com.albevik.growthcompass4.report.bean.ReportStarTotalPersonalInfo

interface StarTotalView : IView{
    fun showStarTotals(datas: List<ReportStarTotalPersonalInfo>?)
    fun showAdvanceInfo(datas: List<ReportAdvanceInfo>?)
}
