/*
 * Shows percent options as a single-choice list. The adapter keeps one selectedPosition; each bind
 * paints the matching row with the selected background and every other row with the normal one. A
 * tap or a call to setSelectedPosition moves the selection and redraws the whole list, and
 * getSelectedItem reads the chosen bean back.
 */
package com.albevik.growthcompass2.honor.adapter

import androidx.databinding.ViewDataBinding
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.base.entity.AwardPercentBean
import com.albevik.growthcompass2.honor.R
import com.albevik.growthcompass2.honor.databinding.ItemAwardPercentBinding

class AwardPercentAdapter(datas: MutableList<AwardPercentBean>?) :
    BaseRecyclerViewBindingAdapter<AwardPercentBean, BaseBindingViewHolder>(datas) {

    /**
     * -1 means nothing is selected, and getSelectedItem returns null for any negative value.
     */
    private var selectedPosition = -1

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_award_percent
    }

    override fun bindView(
        holder: BaseBindingViewHolder,
        binding: ViewDataBinding?,
        t: AwardPercentBean,
        position: Int
    ) {
        if (binding is ItemAwardPercentBinding) {
            binding.tvPercent.text = t.percentName
            if (selectedPosition == position) {
                binding.tvPercent.setBackgroundResource(R.drawable.bg_award_percent_select)
            } else {
                binding.tvPercent.setBackgroundResource(R.drawable.bg_award_percent_normal)
            }
            // The listener captures the position at bind time; notifyDataSetChanged rebinds every
            // row so the old selection loses its highlight.
            binding.tvPercent.setOnClickListener {
                selectedPosition=position
                notifyDataSetChanged()
            }
        }
    }

    fun getSelectedItem(): AwardPercentBean? {
        return if (selectedPosition < 0) {
            null
        } else {
            // A non-negative value is used directly as the index. Example: with three items and
            // selectedPosition 2, this returns the third bean.
            datas[selectedPosition]
        }
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }
}
