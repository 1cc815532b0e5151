/*
 * Renders award categories as tiles in the shared home-menu item layout; each bind shows the
 * category name beside one fixed default icon, so tiles differ only in their text.
 */
package com.albevik.growthcompass2.honor.adapter

import androidx.databinding.ViewDataBinding
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.base.databinding.ItemHomeMenuNewBinding
import com.albevik.base.entity.AwardCategoryBean
import com.albevik.growthcompass2.honor.R

class AwardCategoryAdapter(datas: List<AwardCategoryBean>):BaseRecyclerViewBindingAdapter<AwardCategoryBean,BaseBindingViewHolder>(datas) {



    override fun getLayoutId(viewType: Int): Int {
       return R.layout.item_home_menu_new
    }

    override fun bindView(
        holder: BaseBindingViewHolder,
        binding: ViewDataBinding?,
        bean: AwardCategoryBean,
        position: Int
    ) {
        // The base passes a generic, nullable binding, so a null or other binding type leaves the
        // row unchanged.
        if (binding is ItemHomeMenuNewBinding) {
            binding.ivMenuLogo.setImageResource(R.drawable.icon_defaultindex)
            binding.tvName.text=bean.categoryName
        }
    }
}
