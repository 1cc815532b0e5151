/*
 * List screen callbacks for a loaded page and for a removed entry by id.
 */
package app.zone.daily.view

import com.zenlavex.lib.base.IView
import com.albevik.grwothcompass4.zone.bean.DailyBean

interface DailyListView: IView, ZoneView {
    fun showDailyList(list: List<DailyBean>?)
    fun showRemovedDaily(id: String?)
}
