/*
 * Lists IChainData nodes by chainName and ticks the row at selectedPosition. The listener is
 * handed to the base adapter at construction. The caller reports the chosen row through
 * setSelectedPosition, which redraws every row.
 */
package com.albevik.base.adapter

import android.view.View
import com.albevik.base.R
import com.albevik.base.entity.IChainData
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder

/**
 * One level of ChainDialog; the chosen node shows a tick.
 */
class ChainAdapter<T : IChainData>(datas: List<T>?, listener: OnItemClickListener?) :
    BaseRecyclerViewAdapter<T, BaseViewHolder>(datas) {

    /**
     * -1 matches no row, so nothing is ticked until a position is set.
     */
    private var selectedPosition = -1

    init {
        setOnItemClickListener(listener)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_chain

    override fun bindView(holder: BaseViewHolder, item: T, position: Int) {
        holder.setText(R.id.tvChainName, item.chainName)
        holder.getView<View>(R.id.ivChainCheck).visibility =
            if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
