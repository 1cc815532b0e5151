/*
 * Shows each OrgEntity as one row with its name in tvClassName, using item_layout_classes. The
 * adapter keeps no selection or click state of its own.
 */
package com.albevik.growthcompass4.evaluate.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.OrgEntity
import com.albevik.growthcompass4.evaluate.R

class ClassesAdapter(datas: List<OrgEntity>) : BaseRecyclerViewAdapter<OrgEntity, BaseViewHolder>(datas) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_layout_classes
    }

    override fun bindView(holder: BaseViewHolder, orgEntity: OrgEntity, i: Int) {
        holder.setText(R.id.tvClassName, orgEntity.name)
    }

}
