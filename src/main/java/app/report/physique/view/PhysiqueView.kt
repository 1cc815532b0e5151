/*
 * Receives the whole physique report frame, which may be null.
 */
package app.report.physique.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.quarerix.bean.PhysiqueBean

interface PhysiqueView:IView {
    fun showPhysique(bean:PhysiqueBean?)
}
