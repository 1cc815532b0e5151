/*
 * View contract receiving a nullable teacher report for display.
 */
package home.view

import com.zenlavex.lib.base.IView
import com.albevik.grwothcompass4.home.bean.TeacherReportBean

interface TeacherReportView:IView {
    fun showTeacherReport(it: TeacherReportBean?)
}
