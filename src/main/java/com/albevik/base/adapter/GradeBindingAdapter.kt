/*
 * Lists grades by name and marks one: the row at selectedPosition gets a white background, all
 * others bg_main. setSelectedPosition redraws every row so the old mark is cleared.
 */
package com.albevik.base.adapter

import androidx.databinding.ViewDataBinding
import com.albevik.base.R
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.base.entity.OrgEntity

/**
 * Grades of ClassSelectActivity; the chosen one is drawn on white, the others on the page colour.
 */
class GradeBindingAdapter(grades: List<OrgEntity>) : BaseRecyclerViewBindingAdapter<OrgEntity, BaseBindingViewHolder>(grades) {

    /**
     * 0, so the first grade is marked before any tap.
     */
    private var selectedPosition = 0

    override fun getLayoutId(viewType: Int): Int = R.layout.item_layout_grade_binding

    override fun bindView(holder: BaseBindingViewHolder, binding: ViewDataBinding?, t: OrgEntity, position: Int) {
        holder.setText(R.id.tvGradeName, t.name)
        // Set on both branches because holders are reused for other rows.
        holder.getView<android.view.View>(R.id.tvGradeName)
            .setBackgroundResource(if (position == selectedPosition) R.color.colorWhite else R.color.bg_main)
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
