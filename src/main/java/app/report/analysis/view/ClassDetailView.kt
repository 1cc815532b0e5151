/*
 * Declares one callback that receives a nullable list of class analysis detail beans.
 */
package app.report.analysis.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.ClassAnalysisDetailBean

interface ClassDetailView : IView {
    fun showClassDetails(results: List<ClassAnalysisDetailBean>?)
}
