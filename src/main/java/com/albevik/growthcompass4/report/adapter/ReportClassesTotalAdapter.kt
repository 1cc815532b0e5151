/*
 * Binds class total rows by copying the item's rank, class name and score into three text views,
 * with no formatting or conditions.
 */
package com.albevik.growthcompass4.report.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ReportClassesRecordInfo

class ReportClassesTotalAdapter(datas: MutableList<ReportClassesRecordInfo>) : BaseRecyclerViewAdapter<ReportClassesRecordInfo, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_classes_total
    }

    override fun bindView(holder: BaseViewHolder, info: ReportClassesRecordInfo, position: Int) {
        info.let {
            // Rank and score are shown with toString, so numbers appear exactly as stored.
            holder.setText(R.id.classOrder, it.pm.toString())
            holder.setText(R.id.className, it.bjmc)
            holder.setText(R.id.classScore, it.df.toString())
        }
    }
}
