/*
 * Declares callbacks for per-system student analysis beans and for rank frequency entities, each
 * passed as a nullable list.
 */
package app.report.analysis.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.RankFrequencyEntity
import com.albevik.growthcompass4.report.bean.StudentAnalysisBySystemBean

interface StudentAnalysisView : IView {
    fun showStudentAnalysis(value: List<StudentAnalysisBySystemBean>?)

    fun showRankFrequency(value: List<RankFrequencyEntity>?)
}
