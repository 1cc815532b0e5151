/*
 * Contract for a screen that displays one attendance statistics report.
 */
package attendance.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.attendance.bean.AttendanceReportRoot

interface AttendanceReportView : IView {
    fun showReport(report: AttendanceReportRoot?)
}
