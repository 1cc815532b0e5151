/*
 * Screen contract for index rankings, receiving PenultIndexInfo lists and per-person rank lists,
 * either possibly null.
 */
package app.report.chart.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.PenultIndexInfo
import com.albevik.growthcompass4.report.bean.ReportPersonRankInfo

interface ReportIndexRankView : IView {
    fun showPenultIndex(list: List<PenultIndexInfo>?)
    fun showPersonRank(list: List<ReportPersonRankInfo>?)
}
