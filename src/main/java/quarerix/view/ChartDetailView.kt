/*
 * Screen contract that receives chart detail rows, possibly null, for display.
 */
package quarerix.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.quarerix.bean.ChartActiveIndexDetailBean

interface ChartDetailView : IView {

    fun showChartDetails(list: List<ChartActiveIndexDetailBean>?)
}
