/*
 * Screen contract for selected ids, per-student completions, or a no-data state.
 */
package plan.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.plan.bean.PlanCompletionBean

interface PlanCompletionView : IView {

    fun showSelectedIds(ids: List<String>)

    fun showCompletions(list: List<PlanCompletionBean>?)

    fun onNoData()
}
