/*
 * Lists OrgEntity nodes by name and ticks the row at selectedPosition. The click listener goes to
 * the base adapter at construction. The caller marks the chosen row through setSelectedPosition,
 * which redraws every row.
 */
package com.albevik.base.adapter

import android.view.View
import com.albevik.base.R
import com.albevik.base.entity.OrgEntity
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder

/**
 * One level (grade, class ...) of ChainDialogFragment; the chosen org shows a tick.
 */
class OrgChainListAdapter(datas: List<OrgEntity>?, listener: OnItemClickListener?) :
    BaseRecyclerViewAdapter<OrgEntity, BaseViewHolder>(datas) {

    private var selectedPosition = -1

    init {
        setOnItemClickListener(listener)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_chain

    override fun bindView(holder: BaseViewHolder, item: OrgEntity, position: Int) {
        holder.setText(R.id.tvChainName, item.name)
        // INVISIBLE rather than GONE keeps the tick's space, so names stay aligned.
        holder.getView<View>(R.id.ivChainCheck).visibility =
            if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
