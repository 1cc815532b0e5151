/*
 * Shows one row per ActiveOtherInfo, putting only its name into a single fixed layout. The adapter
 * hands no data list to its base class at construction.
 */
package com.albevik.growthcompass4.quarerix.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.quarerix.bean.ActiveOtherInfo
import com.albevik.growthcompass4.grwothreport.R

class ActiveOtherAdapter protected constructor(): BaseRecyclerViewAdapter<ActiveOtherInfo, BaseViewHolder>(null) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_growth_report_other_active
    }

    override fun bindView(holder: BaseViewHolder, bean: ActiveOtherInfo, position: Int) {
        holder.setText(R.id.tvName,bean.name)
    }


}
