/*
 * Declares callbacks to show an evaluation analysis root and, separately, an active entity paired
 * with a list of school courses; every argument may be null.
 */
package app.report.analysis.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisRoot

interface EvaluateRootView : IView {
    fun showEvaluateRoot(root: EvaluateAnalysisRoot?)

    fun showActiveCourses(isSchoolAdmin: ActiveEntity?, courses: List<SchoolCourseEntity>?)

}
