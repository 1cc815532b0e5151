/*
 * Declares the class analysis display callbacks: header figures passed as nullable preformatted
 * strings, a list of per-class data beans, and a list of growth system entities.
 */
package app.report.analysis.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.growthcompass4.report.bean.ClassAnalysisDataBean

interface ClassAnalysisView : IView {
    fun showHeader(
            totalCount: String?,
            averageCount: String?,
            piecePercent: String?,
    )

    fun showClassData(analysisDataBeans: List<ClassAnalysisDataBean>?)

    fun showGrowthSystems(results: List<GrowthSystemEntity>?)

}
