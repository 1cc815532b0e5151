/*
 * Declares one callback that receives a nullable list of growth system entities.
 */
package app.report.analysis.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.GrowthSystemEntity

/**
 * 成长体系成长测评
 *
 */
interface GrowthSystemView : IView {
    fun showGrowthSystemList(growthSystems: List<GrowthSystemEntity>?)

}
