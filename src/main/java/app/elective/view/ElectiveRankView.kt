/*
 * Declares a view callback for a nullable rank list, and inherits every callback of
 * ElectiveReportIndexView.
 */
package app.elective.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportRankInfo

/**
 * 统计
 *
 */
interface ElectiveRankView : IView, ElectiveReportIndexView {
    fun showRankList(bean: List<ElectiveGroupReportRankInfo>?)
}
