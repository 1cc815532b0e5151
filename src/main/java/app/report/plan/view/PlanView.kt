/*
 * Receives a possibly null plan list together with the status it was requested for.
 */
package app.report.plan.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.quarerix.bean.PlanBean

interface PlanView:IView {
    fun showPlans(plans:List<PlanBean>?,status:Int)
}
