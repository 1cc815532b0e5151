/*
 * Fills one plain list row per child dimension of a report chart, showing the dimension's name
 * beside its grade, with no click handling or per-row state.
 */
package com.albevik.growthcompass4.quarerix.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.quarerix.bean.ReportChartChildInfo
import com.albevik.growthcompass4.grwothreport.R

class ReportChildSetupAdapter(datas: MutableList<ReportChartChildInfo>) : BaseRecyclerViewAdapter<ReportChartChildInfo,BaseViewHolder>(
    datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_chart_child_normal
    }

    override fun bindView(holder: BaseViewHolder, bean: ReportChartChildInfo, position: Int) {
        holder.setText(R.id.tvDimensionName, bean.name)
        holder.setText(R.id.tvLevel, bean.grade)
    }
}
