/*
 * Screen contract that receives the plan list, which may be null.
 */
package plan.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.plan.bean.PlanInfo

interface PlanInfoView : IView {

    fun showPlanList(list: List<PlanInfo>?)

}
