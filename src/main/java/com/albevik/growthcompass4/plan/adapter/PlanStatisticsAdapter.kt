/*
 * Fills each statistics row with a student name and four counts, each turned into text.
 */
package com.albevik.growthcompass4.plan.adapter

import android.annotation.SuppressLint
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.plan.R
import com.albevik.growthcompass4.plan.bean.PlanStatisticsBean

class PlanStatisticsAdapter(datas: MutableList<PlanStatisticsBean>) :
    BaseRecyclerViewAdapter<PlanStatisticsBean, BaseViewHolder>(datas) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_plan_statistics
    }

    /**
     * The counts go in as raw concatenated strings and not as formatted resources.
     */
    @SuppressLint("SetTextI18n")
    override fun bindView(holder: BaseViewHolder, bean: PlanStatisticsBean, position: Int) {
        holder.setText(R.id.studentName, bean.xsxm)
        holder.setText(R.id.totalCount, "${bean.totalCount}")
        holder.setText(R.id.onTimeFinished, "${bean.finishedCount}")
        holder.setText(R.id.delayFinished, "${bean.lagCount}")
        // A negative not-finished count shows as 0, so -2 displays "0".
        val notCount = if (bean.notFinishCount < 0) 0 else bean.notFinishCount
        holder.setText(R.id.noFinished, "$notCount")

    }

}
