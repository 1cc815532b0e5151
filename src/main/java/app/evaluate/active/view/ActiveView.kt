/*
 * View contract that receives one loaded activity entity to display.
 */
package app.evaluate.active.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.evaluate.ActiveEntity

interface ActiveView : IView {
    fun showActive(active: ActiveEntity)
}
