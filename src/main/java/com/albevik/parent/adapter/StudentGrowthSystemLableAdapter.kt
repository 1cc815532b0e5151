/*
 * Binds growth-system count entities to a recycler list that shows each system's icon and name in
 * the item_growth_system_lable layout. getItemCount caps the list at eight rows, and the rest of
 * the list behaviour comes from BaseRecyclerViewAdapter; the constructor starts it with null data.
 */
package com.albevik.parent.adapter

import android.widget.ImageView

import app.helper.image.ImageLoader

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.R
import com.albevik.base.entity.GrowthSystemCountEntity
import com.albevik.parent.R as ParentR

/**
 * 学生成长体系标签
 */
class StudentGrowthSystemLableAdapter protected constructor() : BaseRecyclerViewAdapter<GrowthSystemCountEntity, BaseViewHolder>(null) {
    override fun bindView(holder: BaseViewHolder, bean: GrowthSystemCountEntity, i: Int) {
        // The drawable passed here comes from the base module's R, while the view ids come from
        // ParentR.
        ImageLoader.getInstance().load(mContext, bean.systemImage, holder.getView<ImageView>(ParentR.id.ivIcon), R.drawable.icon_group_default)
        holder.setText(ParentR.id.tvName, bean.systemName)
    }

    override fun getLayoutId(viewType: Int): Int {
        return ParentR.layout.item_growth_system_lable
    }

    /**
     * With 12 items in mDatas the count is 8; with 5, or with null data (counted as 0), it defers
     * to the base count.
     */
    override fun getItemCount(): Int {
        //item最多默认只显示八个
        return if ((mDatas?.size ?: 0) <= 8) {
            super.getItemCount()
        } else 8
    }
}
