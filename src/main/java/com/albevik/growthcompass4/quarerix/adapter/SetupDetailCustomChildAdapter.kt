/*
 * Shows each custom index of an activity with a signed score, drawn green for gains and red for
 * losses.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.widget.TextView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.quarerix.bean.ChartActiveIndexDetailBean
import com.albevik.growthcompass4.grwothreport.R

class SetupDetailCustomChildAdapter protected constructor() :
        BaseRecyclerViewAdapter<ChartActiveIndexDetailBean, BaseViewHolder>(null) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_setup_detail_custom_index
    }

    override fun bindView(holder: BaseViewHolder, bean: ChartActiveIndexDetailBean, position: Int) {
        holder.setText(R.id.tvIndexName, bean.zbmc)
        val tvScore = holder.getView<TextView>(R.id.tvScore)
        // Zero counts as a gain. For example, df 3 shows "+3" in green, df 0 shows "+0" in green,
        // and df -2 shows "-2" in red, with the minus sign coming from the number itself.
        if (bean.df >= 0) {
            tvScore.text = "+" + bean.df + ""
            tvScore.setTextColor(mContext.resources.getColor(R.color.color_14d089))
        } else {
            tvScore.text = bean.df.toString()+""
            tvScore.setTextColor(mContext.resources.getColor(R.color.red))
        }
    }
}
