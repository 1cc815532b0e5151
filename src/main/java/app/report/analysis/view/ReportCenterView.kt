/*
 * Declares one callback that receives a nullable list of report center entities.
 */
package app.report.analysis.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.ReportCenterEntity

interface ReportCenterView : IView {
    fun showReports(reportCenterEntities: List<ReportCenterEntity>?)

}
