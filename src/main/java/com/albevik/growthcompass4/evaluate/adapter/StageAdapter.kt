/*
 * Lists active stages with their start-to-end time and a check mark on at most one row. The
 * selection comes from a tap or from locateCurrentStage, and getSelectedStage reads it back.
 */
package com.albevik.growthcompass4.evaluate.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.evaluate.ActiveStageEntity
import com.albevik.growthcompass4.evaluate.R

class StageAdapter(datas: MutableList<ActiveStageEntity>?, isReport: Boolean) : BaseRecyclerViewAdapter<ActiveStageEntity, BaseViewHolder>(datas) {
    /**
     * -1 means nothing is selected, and getSelectedStage then returns null. notify resets it to -1
     * whenever a new list arrives.
     */
    private var selectedPosition: Int = -1
    private var isReport = isReport

    fun getSelectedStage(): ActiveStageEntity? {
        return if (selectedPosition < 0) null else mDatas.get(selectedPosition);
    }

    /**
     * The loop does not stop at a match, so if several stages report current, the last one wins.
     * If none do, the previous selection stays.
     */
    fun locateCurrentStage() {
        mDatas.forEachIndexed { i, t ->
            if (t.isCurrentStage()) {
                selectedPosition = i
            }
        }
        notifyDataSetChanged()
    }

    override fun notify(list: MutableList<ActiveStageEntity>) {
        selectedPosition = -1
        super.notify(list)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_active_stage
    }

    override fun bindView(baseViewHolder: BaseViewHolder?, t: ActiveStageEntity?, position: Int) {
        baseViewHolder?.setText(R.id.tvStageTime, "${t?.getKSSJ()} 至 ${t?.getJSSJ()}")
        baseViewHolder?.setVisible(R.id.ivCheck, position == selectedPosition)
        baseViewHolder?.itemView?.setOnClickListener {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

}
