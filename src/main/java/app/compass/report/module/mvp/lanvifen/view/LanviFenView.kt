/*
 * Defines the screen contract that receives growth labels loaded by the lanvifen presenters.
 */
package app.compass.report.module.mvp.lanvifen.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.GrowthLableBean

interface LanviFenView : IView {

    fun showGrowthLabels(labels: List<GrowthLableBean>?)
}
