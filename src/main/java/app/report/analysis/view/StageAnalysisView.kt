/*
 * Declares callbacks for per-stage evaluation analysis beans with a nullable target string, and
 * for a list of school courses; every argument is nullable.
 */
package app.report.analysis.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisByStageBean

interface StageAnalysisView : IView {
    fun showAnalysisByStage(target: String?, stageBeans: List<EvaluateAnalysisByStageBean>?)
    fun showStageCourses(courseList: List<SchoolCourseEntity>?)
}
