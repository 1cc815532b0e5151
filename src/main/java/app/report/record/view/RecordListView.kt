/*
 * Declares one callback that receives a nullable list of evaluation record infos.
 */
package app.report.record.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.report.bean.EvalutionRecordInfo

interface RecordListView : IView {
    fun showRecords(beans: List<EvalutionRecordInfo>?)
}
