/*
 * Declares the single callback a stage report screen uses to receive index columns and per-student
 * stage rows together.
 */
package app.report.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.report.bean.PersonalListByStageBean

interface StagePersonalView : IView{
    fun showStageDetails(indexInfos: List<EvalutionIndexInfo>?,stageDetails: List<PersonalListByStageBean>?)
}
