/*
 * Callbacks for a group ranking screen: one receives ranks, the other PenultIndexInfo rows, each
 * possibly null.
 */
package report.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.PenultIndexInfo
import com.albevik.growthcompass4.report.bean.ReportGroupRankInfo

interface GroupRankView :IView{

    fun showGroupRanks(ranks: List<ReportGroupRankInfo>?)
    fun showPenultIndexes(indexes: List<PenultIndexInfo>?)
}
