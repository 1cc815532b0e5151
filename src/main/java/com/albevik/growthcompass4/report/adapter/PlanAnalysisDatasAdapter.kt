/*
 * Shows one row per class in the plan analysis list, with the class name and three counts taken
 * from xszs, wwcxss and ywcci.
 */
package com.albevik.growthcompass4.report.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.PlanAnalysisBean

class PlanAnalysisDatasAdapter(datas: List<PlanAnalysisBean>?) :
    BaseRecyclerViewAdapter<PlanAnalysisBean, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_analysis_plan
    }

    override fun bindView(holder: BaseViewHolder, entity: PlanAnalysisBean, position: Int) {
        holder.setText(R.id.tvClassName, entity.className)
        // The counts are numbers, so each is converted with toString before setText.
        holder.setText(R.id.tvStudentCount, entity.xszs.toString())
        holder.setText(R.id.tvUnfinishedCount, entity.wwcxss.toString())
        holder.setText(R.id.tvFinishedCount, entity.ywcci.toString())
    }
}
