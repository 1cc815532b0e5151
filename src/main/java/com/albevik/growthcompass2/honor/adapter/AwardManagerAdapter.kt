/*
 * Renders award management entries as tiles in the shared home-menu layout, with each entry's name
 * under an icon taken either from a bundled drawable or from a remote path.
 */
package com.albevik.growthcompass2.honor.adapter

import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import app.helper.image.ImageLoader
import com.albevik.base.R.drawable
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.base.databinding.ItemHomeMenuNewBinding
import com.albevik.growthcompass2.honor.R
import com.albevik.growthcompass2.honor.bean.AwardManagerBean

class AwardManagerAdapter(datas: List<AwardManagerBean>):BaseRecyclerViewBindingAdapter<AwardManagerBean,BaseBindingViewHolder>(datas) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_home_menu_new
    }

    override fun bindView(
        holder: BaseBindingViewHolder,
        binding: ViewDataBinding?,
        bean: AwardManagerBean,
        position: Int
    ) {
        if (binding is ItemHomeMenuNewBinding) {

            // A null or empty logoPath falls back to the local resource id in logo. Otherwise the
            // image is fetched from logoPath, and the base module's default function icon is
            // passed as the placeholder.
            if (TextUtils.isEmpty(bean.logoPath)) {
                binding.ivMenuLogo.setImageResource(bean.logo)
            } else {
                ImageLoader.getInstance().loadImage(mContext,bean.logoPath,binding.ivMenuLogo,drawable.icon_default_function)
            }
            binding.tvName.text=bean.name
        }
    }
}
