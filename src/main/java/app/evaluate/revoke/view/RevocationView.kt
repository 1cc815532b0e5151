/*
 * View callbacks for listing revocable records and reacting to a completed revocation.
 */
package app.evaluate.revoke.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.evaluate.bean.EvalutionRecordInfo

interface RevocationView : IView {
    fun onRevokeSuccess(sjbs: String?, count: Int)
    fun showRecords(records: List<EvalutionRecordInfo>?)
}
