/*
 * View that shows a zone list and also receives like or collect results.
 */
package zone.view

import com.zenlavex.lib.base.IView
import com.albevik.grwothcompass4.zone.bean.ZoneBean

interface ZoneListView : IView,ZoneActionView {
    fun showZoneList(data: List<ZoneBean>?)
}
