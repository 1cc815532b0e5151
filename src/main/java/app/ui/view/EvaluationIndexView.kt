/*
 * View contract that shows a titled list of evaluation indexes and switches a refreshing
 * indicator.
 */
package app.ui.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.evaluate.EvalutionIndexInfo

interface EvaluationIndexView : IView {

    fun showEvaluationIndexes(title: String?, indexList: List<EvalutionIndexInfo>?)

    fun setRefreshing(refreshing: Boolean)
}
