/*
 * Binds each evaluation index to a row layout and shows only its name.
 */
package com.albevik.growthcompass4.index.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.index.R

class FirstIndexAdapter(datas: MutableList<EvalutionIndexInfo>) : BaseRecyclerViewAdapter<EvalutionIndexInfo, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int = R.layout.index_item_first_index

    override fun bindView(
        holder: BaseViewHolder,
        info: EvalutionIndexInfo,
        position: Int
    ) {
        // Only the name is bound; no other field of the index is shown.
        holder.setText(R.id.item_index,info.name)

    }
}
