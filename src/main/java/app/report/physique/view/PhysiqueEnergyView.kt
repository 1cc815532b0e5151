/*
 * Receives the result of PhysiqueModel.loadEnergy, and inherits showLevels from PhysiqueLevelView.
 */
package app.report.physique.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.quarerix.bean.PhysiqueEngineryBean

interface PhysiqueEnergyView:IView,PhysiqueLevelView{
    fun showEnergy(bean:PhysiqueEngineryBean?)
}
