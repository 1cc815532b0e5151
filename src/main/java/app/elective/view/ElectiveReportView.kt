/*
 * Declares a single view callback that receives a nullable group report.
 */
package app.elective.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportBean

/**
 * 统计报表
 *
 */
interface ElectiveReportView : IView {
    fun showGroupReport(bean: ElectiveGroupReportBean?)
}
