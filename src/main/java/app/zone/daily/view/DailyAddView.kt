/*
 * Callback for a diary that was created or edited successfully.
 */
package app.zone.daily.view

import com.zenlavex.lib.base.IView
import com.albevik.grwothcompass4.zone.bean.DailyBean

interface DailyAddView: IView {
    fun showAddedDaily(daily: DailyBean?)
}
