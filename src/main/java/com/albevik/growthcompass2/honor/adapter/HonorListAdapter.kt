/*
 * Lists award records in the shared honor item layout, with avatar, member name, award name,
 * optional category and level labels, and a time line. Unlike the audit and record adapters, it
 * leaves the status icon hidden, so rows show no audit state.
 */
package com.albevik.growthcompass2.honor.adapter

import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import app.util.AvatarLoader
import app.util.DateHelper
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.growthcompass2.honor.R
import com.albevik.growthcompass2.honor.bean.AwardBean
import com.albevik.growthcompass2.honor.databinding.ItemHonorListItemBinding

class HonorListAdapter(datas: List<AwardBean>) :
    BaseRecyclerViewBindingAdapter<AwardBean, BaseBindingViewHolder>(
        datas
    ) {

    override fun bindView(
        holder: BaseBindingViewHolder,
        binding: ViewDataBinding?,
        bean: AwardBean,
        position: Int
    ) {
        if (binding is ItemHonorListItemBinding) {
            AvatarLoader.loadStudentAvatarWithContext(
                mContext,
                bean.photo,
                binding.headImage,
                1
            );
            binding.memberNameText.text = bean.memberName
            binding.contentText.text = bean.awardName
            // The status icon is set GONE and not shown again in this bind, so a recycled row
            // cannot keep an icon it showed before.
            binding.statusImage.visibility = View.GONE
            binding.categoryText.text = bean.categoryName
            // An empty category collapses with GONE and leaves no gap. A non-empty one is made
            // VISIBLE again, since the row may be reused.
            binding.categoryText.visibility =
                if (bean.categoryName.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.levelText.text = bean.levelName
            binding.levelText.visibility =
                if (bean.levelName.isNullOrEmpty()) View.GONE else View.VISIBLE
            // TextUtils.isEmpty treats null and "" alike; in either case only the dash date is
            // shown. Otherwise the creator name and the date are joined by two tabs.
            if (TextUtils.isEmpty(bean.createUserName)) {
                binding.timeText.text = DateHelper.toDashDate(bean.createTime)
            } else {
                binding.timeText.text = String.format(
                    "%s\t\t%s",
                    bean.createUserName,
                    DateHelper.toDashDate(bean.createTime)
                )
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_honor_list_item
    }

}
