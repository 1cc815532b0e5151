/*
 * Callback for showing evaluation totals together with teacher groups and cached activities. Every
 * argument is nullable, so an implementation must cope with any of them being absent.
 */
package home.evaluation.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.ActiveCacheEntity
import com.albevik.base.entity.TeacherGroupEntity
import com.albevik.grwothcompass4.home.bean.EvalutionNumberRoot

interface EvaluationNumberView : IView {
    fun showEvaluationNumbers(numberOfEvaluation: EvalutionNumberRoot?,
                              groupList: List<TeacherGroupEntity>?,
                              activityList: List<ActiveCacheEntity>?)

}
