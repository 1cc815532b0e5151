/*
 * Lists OrgEntity grades and marks one of them by background colour. The row at selectedPosition
 * gets color_ff and every other row gets color_f9. setSelectedPosition stores the new index and
 * redraws the whole list.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.view.View
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.OrgEntity
import com.albevik.growthcompass4.evaluate.R

class GradeAdapter(datas: MutableList<OrgEntity>) : BaseRecyclerViewAdapter<OrgEntity, BaseViewHolder>(datas) {


    /**
     * Starts at 0, so the first grade is highlighted before any selection. The value is never
     * checked against the list size.
     */
    private var selectedPosition = 0

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_layout_grade
    }

    override fun bindView(holder: BaseViewHolder, entity: OrgEntity, position: Int) {
        holder.run {
            setText(R.id.tvGradeName, entity.name)

           val view = getView<View>(R.id.tvGradeName)
            if (selectedPosition == position) {
                view.setBackgroundResource(R.color.color_ff)

            } else {
                view.setBackgroundResource(R.color.color_f9)
            }
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // A full refresh is needed because both the old and the new selected rows must be redrawn.
        notifyDataSetChanged()
    }

}
