/*
 * Callbacks through which a presenter delivers plan detail, attendance list, and an operation's
 * result and message.
 */
package plan.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.plan.bean.PlanAttendanceBean
import com.albevik.growthcompass4.plan.bean.PlanInfo

interface PlanAttendanceView : IView {

    fun showPlanDetail(plan:PlanInfo?)

    fun showAttendance(list: List<PlanAttendanceBean>?)

    fun showResult(result: String, message: String)

}
