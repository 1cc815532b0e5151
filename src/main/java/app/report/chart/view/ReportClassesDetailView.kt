/*
 * Screen contract that receives a possibly null list of class record details to display.
 */
package app.report.chart.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.ReportClassesRecordDetailInfo

interface ReportClassesDetailView : IView {
    fun showClassesRecordDetail(list: List<ReportClassesRecordDetailInfo>?)
}
