/*
 * Lists award records for audit. Each row shows the member's avatar, name and award name, and
 * hides the category and level labels when their text is null or empty. It then writes the
 * creation date, optionally preceded by the creator's name, and finally sets an icon for the audit
 * status. The binding steps match HonorRecordAdapter's line for line.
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

class HonorAuditAdapter(datas:List<AwardBean>):BaseRecyclerViewBindingAdapter<AwardBean,BaseBindingViewHolder>(datas) {


    override fun getLayoutId(viewType: Int)=R.layout.item_honor_list_item

    override fun bindView(
        holder: BaseBindingViewHolder,
        binding: ViewDataBinding?,
        t: AwardBean,
        position: Int
    ) {
        if (binding is ItemHonorListItemBinding) {
            AvatarLoader.loadStudentAvatarWithContext(mContext,t.photo,  binding.headImage, 1)
            binding.memberNameText.text = t.memberName
            binding.contentText.text = t.awardName
            binding.statusImage.visibility = View.GONE
            binding.categoryText.text = t.categoryName
            // GONE rather than INVISIBLE, so an empty label takes no space. A non-empty label is
            // set VISIBLE again because a recycled row may have had it hidden.
            binding.categoryText.visibility =
                if (t.categoryName.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.levelText.text = t.levelName
            binding.levelText.visibility = if (t.levelName.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Example: with createUserName "A", the time text is "A", two tab characters, then the
            // dash-formatted createTime. With a null or empty name, only the date shows.
            if (TextUtils.isEmpty(t.createUserName)) {
                binding.timeText.text = DateHelper.toDashDate(t.createTime)
            } else {
                binding.timeText.text = String.format(
                    "%s\t\t%s",
                    t.createUserName,
                    DateHelper.toDashDate(t.createTime)
                )
            }
            // The icon was hidden earlier in this bind but is made visible here, so every bound
            // row ends with a status icon.
            binding.statusImage.visibility = View.VISIBLE
            // Status 2 shows the pass image and 3 the fail image; 0, 1 and any other value share
            // the none image.
            when (t.auditStatus) {
                0, 1 ->
                    binding.statusImage.setImageResource(R.drawable.img_audit_none)
                2 ->
                    binding.statusImage.setImageResource(R.drawable.img_audit_pass);
                3 ->
                    binding.statusImage.setImageResource(R.drawable.img_audit_unpass)
                else ->
                    binding.statusImage.setImageResource(R.drawable.img_audit_none)
            }
        }
    }
}
