/*
 * Callback reporting the item and action types of a successful like or collect.
 */
package zone.view

import com.zenlavex.lib.base.IView

interface ZoneActionView : IView {
    fun showActionResult(id: String?, actionModel: Int, excuteType: Int)
}
