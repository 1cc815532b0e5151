/*
 * Declares two display callbacks: per-class evaluation analysis beans along with a nullable target
 * string, and a nullable list of active entities.
 */
package app.report.analysis.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisByClassBean

interface ClassAnalysisByClassView : IView {
    fun showAnalysisByClass(target: String?, byClassList: List<EvaluateAnalysisByClassBean>?)

    fun showActiveList(activeList: List<ActiveEntity>?)
}
