/*
 * Single callback that receives group rank detail rows, which may be null.
 */
package report.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.ReportGroupRankDetailInfo

interface GroupRankDetailView:IView {
    fun showRankDetail(rankInfo:List<ReportGroupRankDetailInfo>?)

}
