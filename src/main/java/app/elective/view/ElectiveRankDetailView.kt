/*
 * Declares one view callback that receives a possibly null list of rank detail entries.
 */
package app.elective.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportRankDetailInfo

/**
 * 统计详情
 */
interface ElectiveRankDetailView : IView {
    fun showRankDetails(bean: List<ElectiveGroupReportRankDetailInfo>?)
}
