/*
 * Lists award members, each row showing an avatar loaded from the member's photo and the xm value
 * in the name field.
 */
package com.albevik.growthcompass2.honor.adapter

import androidx.databinding.ViewDataBinding
import app.helper.image.ImageLoader
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.growthcompass2.honor.R
import com.albevik.growthcompass2.honor.bean.AwardMemberBean
import com.albevik.growthcompass2.honor.databinding.ItemAwardMemberBinding

class AwardMemberAdapter(datas: MutableList<AwardMemberBean>?) : BaseRecyclerViewBindingAdapter<AwardMemberBean,BaseBindingViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_award_member
    }

    override fun bindView(
        holder: BaseBindingViewHolder,
        binding: ViewDataBinding?,
        t: AwardMemberBean,
        position: Int
    ) {
        // Only an ItemAwardMemberBinding is filled. The default head drawable is handed to
        // ImageLoader as the fallback image for the avatar.
        if (binding is ItemAwardMemberBinding) {
            ImageLoader.getInstance().loadImage(
                mContext,
                t.photo,
                binding.avatar,
                R.drawable.icon_default_head_elective
            )
            binding.nameText.text = t.xm
        }
    }

}
