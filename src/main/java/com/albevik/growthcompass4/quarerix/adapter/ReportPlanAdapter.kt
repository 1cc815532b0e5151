/*
 * Renders each plan row with its name, its initiator and a stacked progress bar of the on-time and
 * late completion percentages, plus text for each share.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.widget.ProgressBar
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.quarerix.bean.PlanBean
import com.albevik.growthcompass4.grwothreport.R

class ReportPlanAdapter(datas: List<PlanBean>?) : BaseRecyclerViewAdapter<PlanBean,BaseViewHolder>(
    datas
){

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_plan
    }

    override fun bindView(holder: BaseViewHolder, bean: PlanBean, position: Int) {
        holder.setText(R.id.tvPlanName, bean.hdmc)
        holder.setText(R.id.tvCreateUser, "发起人:" + bean.cjrxm)
        val progress = holder.getView<ProgressBar>(R.id.progress)
        progress.progress = bean.finished
        // The values are read as percentages against a maximum of 100.
        progress.max = 100
        // The secondary bar stacks the late share on top of the on-time share. For example,
        // finished 60 and lagFinished 25 give a primary bar at 60 and a secondary bar reaching 85,
        // leaving 15 unfilled.
        progress.secondaryProgress = bean.lagFinished + bean.finished
        holder.setText(R.id.tvFinish, "按时完成" + bean.finished + "%")
        holder.setText(R.id.tvDelay, "延时时完成" + bean.lagFinished + "%")
        holder.setText(R.id.tvUnfinish, "延时时完成" + bean.notFinish + "%")
    }

}
