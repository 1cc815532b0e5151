/*
 * Receives stage evaluation records, and this contract allows the list to be null.
 */
package app.evaluate.types.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.evaluate.bean.StageRecordBean

interface StageRecordView : IView {
    /**
     * 获取到阶段评价记录
     * @param records List<StageRecordBean>? 阶段评价记录
     */
    fun showStageRecords(records: List<StageRecordBean>?)
}
