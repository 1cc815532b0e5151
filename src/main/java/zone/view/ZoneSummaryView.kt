/*
 * View that shows the zone summary and also receives like or collect results.
 */
package zone.view

import com.zenlavex.lib.base.IView
import com.albevik.grwothcompass4.zone.bean.ZoneBean

/**
 * 圈页汇总
 */
interface ZoneSummaryView : IView,ZoneActionView {
    fun showZoneSummary(data: List<ZoneBean>?)
}
