/*
 * Lists one row per index with its mutual, proactive and self scores, each shown in its own
 * sub-row.
 */
package com.albevik.growthcompass4.quarerix.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.quarerix.bean.ReportIndexDataBean
import com.albevik.growthcompass4.grwothreport.R

class SetupDetailCustomAdapter(datas: MutableList<ReportIndexDataBean>) :
        BaseRecyclerViewAdapter<ReportIndexDataBean, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_chart_active_detail_custom
    }

    override fun bindView(holder: BaseViewHolder, info: ReportIndexDataBean, position: Int) {

        holder.setText(R.id.tvIndexName, info.name)
        //互评
        holder.setVisible(R.id.llMutual, info.mutualScore != 0.0)
        holder.setText(R.id.tvmutual, "${info.mutualScore}")
        //主评
        holder.setVisible(R.id.llProactive, info.proactiveScore != 0.0)
        holder.setText(R.id.tvProactive, "${info.proactiveScore}")
        //自评
        holder.setVisible(R.id.llSelf, info.selfScore != 0.0)
        holder.setText(R.id.tvSelf, "${info.selfScore}")
    }
}
