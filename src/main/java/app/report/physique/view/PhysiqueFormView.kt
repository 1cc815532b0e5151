/*
 * Receives the result of PhysiqueModel.loadForm, and inherits showLevels from PhysiqueLevelView.
 */
package app.report.physique.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.quarerix.bean.PhysiqueFormBean

interface PhysiqueFormView:IView,PhysiqueLevelView{
    fun showForm(bean:PhysiqueFormBean?)
}
