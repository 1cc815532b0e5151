/*
 * Declares one callback through which a screen receives a nullable list of active entities.
 */
package app.report.analysis.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.evaluate.ActiveEntity

interface ActiveView : IView {
    fun showActiveItems(activeEntities: List<ActiveEntity>?)
}
