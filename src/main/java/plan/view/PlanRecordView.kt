/*
 * Screen contract that receives recent records, which may be null.
 */
package plan.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.plan.bean.PlanRecordBean

interface PlanRecordView : IView {
    
    fun showRecords(list: List<PlanRecordBean>?)
    
}
