/*
 * Shows each child dimension as a row with idOrMC as its name and grade as its level, in one fixed
 * layout. The adapter hands no data list to its base class at construction.
 */
package com.albevik.growthcompass4.quarerix.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.quarerix.bean.ReportChartChildInfo
import com.albevik.growthcompass4.grwothreport.R

class ReportChildDimensionAdapter protected constructor(): BaseRecyclerViewAdapter<ReportChartChildInfo, BaseViewHolder>(null) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_chart_child_normal
    }

    override fun bindView(holder: BaseViewHolder, bean: ReportChartChildInfo, position: Int) {
        holder.setText(R.id.tvDimensionName,bean.idOrMC)
        holder.setText(R.id.tvLevel,bean.grade)
    }

}
