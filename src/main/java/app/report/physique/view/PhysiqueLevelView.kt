/*
 * Shows a possibly null list of fitness levels together with an average value.
 */
package app.report.physique.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.quarerix.bean.PhysiqueLevelBean

interface PhysiqueLevelView:IView {
    fun showLevels(levels: List<PhysiqueLevelBean>?, average: Double)
}
