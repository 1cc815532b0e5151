/*
 * Binds per-student detail rows with `xsxm`, `bjmc`, the `dxs` count and `jjmc`, hiding one of the
 * two name columns according to `visibilityMode`.
 */
package com.albevik.growthcompass4.report.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ReportStarTotalPersonalInfo

class ReportStarClassTotalDetailAdapter (datas: MutableList<ReportStarTotalPersonalInfo>)
    : BaseRecyclerViewAdapter<ReportStarTotalPersonalInfo, BaseViewHolder>(datas) {

    /**
     * A value of 3 hides personalName and 2 hides className; null or any other value shows both.
     * The default 3 therefore starts with personal names hidden.
     */
    var visibilityMode: Int? = 3

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_star_total_detail
    }

    override fun bindView(holder: BaseViewHolder, info: ReportStarTotalPersonalInfo, position: Int) {

        holder.setText(R.id.personalName, info.xsxm)
        holder.setVisible(R.id.personalName, visibilityMode == null || visibilityMode != 3)
        holder.setText(R.id.className, info.bjmc)
        holder.setVisible(R.id.className, visibilityMode == null || visibilityMode != 2)
        holder.setText(R.id.starCount, "${info.dxs}")
        holder.setText(R.id.advanceName, info.jjmc)
    }
}
