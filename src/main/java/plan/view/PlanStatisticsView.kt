/*
 * Screen contract that receives the statistics list, which may be null.
 */
package plan.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.plan.bean.PlanStatisticsBean

interface PlanStatisticsView : IView {

    fun showStatistics(list: List<PlanStatisticsBean>?)

}
