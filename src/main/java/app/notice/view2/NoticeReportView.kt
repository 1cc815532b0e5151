/*
 * Contract for a screen that shows a notice read-report list, which may be null.
 */
package app.notice.view2

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.notice.bean.NoticeReportBean

interface NoticeReportView : IView {
    fun showReports(list: List<NoticeReportBean>?)
}
