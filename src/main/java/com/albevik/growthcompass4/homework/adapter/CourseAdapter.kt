/*
 * Renders each course string as a radio button labelled with the text before its first colon.
 * Selection is a single index that the owner sets through setSelectedPosition, which redraws every
 * row so that a row is checked exactly when its index matches. getSelectedItem then returns the
 * full original string for that index, or null while the index is negative.
 */
package com.albevik.growthcompass4.homework.adapter

import android.annotation.SuppressLint
import android.widget.RadioButton
import app.ui.w2.StateDrawableBuilder
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.homework.R

class CourseAdapter(datas: MutableList<String>?) :
    BaseRecyclerViewAdapter<String, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_homework_course
    }

    /**
     * -1 means nothing is selected, and getSelectedItem treats any negative value the same way.
     */
    private var selectedPosition = -1

    @SuppressLint("NotifyDataSetChanged")
    override fun bindView(
        holder: BaseViewHolder,
        info: String,
        i: Int
    ) {
        val view = holder.getView(R.id.rbSubject) as RadioButton
        // For "Math:12" the label is "Math". A string with no colon is shown whole.
        view.text = info.split(":")[0]
        view.isChecked = selectedPosition == i
        view.setTextColor(mContext.resources.getColor(R.color.textColor))
        view.buttonTintList = StateDrawableBuilder.getInstance()
            .setStateColors(
                android.R.attr.state_checked,
                mContext.resources.getColor(R.color.color_14d089),
                mContext.resources.getColor(R.color.gray)
            )
            .createColorStateList()
    }

    fun getSelectedItem(): String? {
        if (selectedPosition < 0) return null
        return mDatas[selectedPosition]
    }
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        // A full redraw is needed so that the previously checked row is unchecked.
        notifyDataSetChanged()
    }
}
