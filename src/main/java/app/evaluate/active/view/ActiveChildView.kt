/*
 * View contract that receives child activities, possibly a null list.
 */
package app.evaluate.active.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.evaluate.ActiveChildEntity

interface ActiveChildView : IView {
    fun showActiveChildren(children: List<ActiveChildEntity>?)
}
