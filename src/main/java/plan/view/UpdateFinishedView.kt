/*
 * Screen contract that gets the update request back after a finished plan is edited.
 */
package plan.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.plan.bean.UpdateFinishedPlanRequest

interface UpdateFinishedView : IView {

    fun onFinishedPlanUpdated(request: UpdateFinishedPlanRequest)

}
