/*
 * Binds each activity type to a row showing its name and its icon.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.widget.ImageView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.bean.ActiveTypeInfo

class ActiveTypeAdapter(datas: List<ActiveTypeInfo>) : BaseRecyclerViewAdapter<ActiveTypeInfo, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_active_type
    }

    override fun bindView(holder: BaseViewHolder, info: ActiveTypeInfo, i: Int) {
        holder.setText(R.id.item_active_text, info.name)
        val logo = holder.getView(R.id.item_active_logo) as ImageView
        // logo is used directly as a drawable resource id, so it must name an existing resource.
        logo.setImageResource(info.logo)
    }

}
