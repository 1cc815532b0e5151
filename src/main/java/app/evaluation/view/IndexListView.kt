/*
 * Screens implementing this receive EvalutionIndexInfo lists on top of the members inherited from
 * IView.
 */
package app.evaluation.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.evaluate.EvalutionIndexInfo

interface IndexListView : IView {
    /**
     * The list may be null when the request returns nothing.
     */
    fun showEvaluationIndexes(evalutionIndexList: List<EvalutionIndexInfo>?)
}
