/*
 * Lists OrgEntity names as grade rows and marks one row as selected with a different background. A
 * caller moves the mark with setSelectedPosition, which redraws every row.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.view.View
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.OrgEntity
import com.albevik.growthcompass4.report.R

class GradeSelectAdapter(datas: MutableList<OrgEntity>) : BaseRecyclerViewAdapter<OrgEntity, BaseViewHolder>(datas) {
    /**
     * Starts at 0, so the first row appears selected before any call. No check is made against the
     * list size.
     */
    private var selectedPosition: Int = 0

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_layout_grade_select
    }

    override fun bindView(holder: BaseViewHolder, entity: OrgEntity, position: Int) {
        holder.setText(R.id.tvGradeName, entity.getName())
        val contentLayout = holder.getView<View>(R.id.tvGradeName)
        if (selectedPosition == position) {
            contentLayout.setBackgroundResource(R.color.color_ff)
        } else {
            contentLayout.setBackgroundResource(R.color.color_f9)
        }
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }
}
