/*
 * Shows each AreaBean as an item_area row holding only its name; the base adapter owns the list
 * and the holders.
 */
package com.albevik.base.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.R
import com.albevik.base.entity.AreaBean

/**
 * 区域列表
 */
class AreaAdapter(datas: MutableList<AreaBean>?) : BaseRecyclerViewAdapter<AreaBean, BaseViewHolder>(datas) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_area
    }

    override fun bindView(holder: BaseViewHolder, item: AreaBean, position: Int) {
        holder.setText(R.id.tvAreaName, item.name)
    }
}
