/*
 * Renders index counts as rows of a data-binding list, one row per IndexCountBean. Each row gets a
 * colour chosen by its position, which is used for both the marker background and the count text.
 * Binding happens only when the generated binding is ItemLayoutIndexCountBinding; any other
 * binding leaves the row untouched.
 */
package com.albevik.parent.adapter

import android.graphics.Color
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.base.entity.IndexCountBean
import com.albevik.parent.R
import com.albevik.parent.databinding.ItemLayoutIndexCountBinding

class SystemIndexCountAdapter(datas: List<IndexCountBean>?) : BaseRecyclerViewBindingAdapter<IndexCountBean, BaseBindingViewHolder>(datas) {
    /**
     * Six ARGB hex strings cycled by position, so the palette repeats every six rows.
     */
    val colors: Array<String> = arrayOf("#FF91CC75", "#FFEE6666", "#FF73C0DE", "#FF5470C6", "#FFFC8452", "#FFFAC858")

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_layout_index_count
    }

    override fun bindView(holder: BaseBindingViewHolder, binding: ViewDataBinding?, t: IndexCountBean, i: Int) {
        if (binding is ItemLayoutIndexCountBinding) {
            // Position 7 gives 7 % 6 = 1, the second entry, and the same index is reused for the
            // text colour below.
            binding.indexText.setBackgroundColor(Color.parseColor(colors[i % colors.size]))
            binding.indexCountText.text = t.indexName
            binding.indexNameText.text = t.count.toString()
            binding.indexNameText.setTextColor(Color.parseColor(colors[i % colors.size]))
        }
    }
}
