/*
 * Lists schools by name with a tick on the one chosen. selectItem keeps the item at a shown
 * position and redraws all rows, and each bind compares its row to that item.
 */
package com.albevik.base.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.R
import com.albevik.base.entity.AreaBean

/**
 * 学校列表（单选）
 */
class AreaSchoolAdapter(datas: MutableList<AreaBean>?) : BaseRecyclerViewAdapter<AreaBean, BaseViewHolder>(datas) {

    /**
     * The chosen school itself, so the choice holds while the shown list is filtered.
     */
    private var selected: AreaBean? = null

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_area_school
    }

    override fun bindView(holder: BaseViewHolder, item: AreaBean, position: Int) {
        holder.setText(R.id.tvAreaName, item.name)
        // Kotlin == calls equals, so any bean equal to the chosen one is ticked.
        holder.setVisible(R.id.ivCheck, item == selected)
    }

    fun selectItem(position: Int) {
        selected = getItem(position)
        notifyDataSetChanged()
    }

    fun selectedItem(): AreaBean? {
        return selected
    }
}
