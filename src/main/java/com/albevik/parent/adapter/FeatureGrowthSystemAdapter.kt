/*
 * Shows up to six growth-system icons through data binding. Each logo is loaded with the default
 * group icon as placeholder. The system name is bound but set INVISIBLE, so it keeps its layout
 * space without showing.
 */
package com.albevik.parent.adapter

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import app.helper.image.ImageLoader
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.base.entity.TreeScoreBean
import com.albevik.parent.R
import com.albevik.parent.databinding.ItemGrowthSystemLableBinding

class FeatureGrowthSystemAdapter(datas: MutableList<TreeScoreBean>?) :
    BaseRecyclerViewBindingAdapter<TreeScoreBean, BaseBindingViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_growth_system_lable
    }

    override fun bindView(
        holder: BaseBindingViewHolder,
        binding: ViewDataBinding?,
        t: TreeScoreBean,
        position: Int
    ) {
        // Binding is nullable and typed generally, so rows bind only when it is this layout's
        // binding class.
        if (binding is ItemGrowthSystemLableBinding) {
            val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
            ImageLoader.getInstance().loadImageWithPlaceholder(mContext,t.logoPath,ivIcon, com.albevik.base.R.drawable.icon_group_default)
            binding.nameText.text = t.systemName
            // INVISIBLE, unlike GONE, keeps the text's space so icon rows stay aligned.
            binding.nameText.setVisibility(View.INVISIBLE)
        }
    }

    override fun getItemCount(): Int {
        // Caps the shown rows at six: 4 items show 4, 10 show only the first 6.
        return if (datas.size <= 6) {
            super.getItemCount()
        } else {
            6
        }
    }
}
