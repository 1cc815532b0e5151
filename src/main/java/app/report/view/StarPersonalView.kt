/*
 * Declares the personal star list callback, combined with the course table callbacks of
 * CourseTableView.
 */
package app.report.view

import app.report.personal.view.CourseTableView
import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.ReportStarPersonalInfo

interface StarPersonalView : IView,CourseTableView{
    fun showStarPersonals(datas: List<ReportStarPersonalInfo>?)
}
