/*
 * Receives the physical fitness quality result, which may be null.
 */
package app.report.physique.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.quarerix.bean.PhysiqueQualityBean

interface PhysiqueQualityView:IView {
    fun showQuality(bean:PhysiqueQualityBean?)
}
